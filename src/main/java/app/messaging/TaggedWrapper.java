/*
 * Wraps a single delegate object behind many interfaces, and the kind field records which
 * constructor made the wrapper. Methods cast delegate to the type they need, so calling one that
 * doesn't match the stored delegate fails with ClassCastException. Bundle-backed instances read
 * notification fields from message data: they fall back from the gcm.n. prefix to
 * gcm.notification. and turn strings into ints, longs, booleans, JSON arrays and localized text.
 * Other instances forward to content-info builders, menu presenters and popups, URL-encoded value
 * builders, a view-model provider scope, a service client, or view focus and keyboard helpers.
 * Only toString reads kind, and only kind 11 gets its own format.
 */
package app.messaging;

import scopes.ProviderScope;

import menuhost.ProviderEntry;

import definitions.Definition;
import definitions.DeferredTask;

import viewtasks.ViewTask;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import owners.StoreOwner;

import com.google.android.gms.internal.measurement.P_2;

import transforms.CanvasTransform;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import contentcompat.ContentBuilder;
import contentcompat.ContentInfoHolder;
import contentcompat.ContentInfoSource;
import contentcompat.KeyboardController;

import menus.CascadingPopup;
import menus.MenuCallback;
import menus.MenuItemModel;
import menus.MenuModel;
import menus.PopupMenuInfo;
import menus.PresenterCallback;
import menus.SubMenuModel;

import widgets.ActionPresenter;
import widgets.ItemClickListener;
import widgets.ItemHoverListener;
import widgets.ScrollStateListener;
import widgets.ToolbarClickListener;

import httpvalues.MediaType;
import httpvalues.ParameterSet;
import httpvalues.TypeMatcher;
import httpvalues.UrlCodec;
import httpvalues.ValuesBuilder;

import gmsclient.BaseClient;
import gmsclient.BindingCallbacks;
import gmsclient.ConnectionCallbacks;
import gmsclient.FailureListener;

import listeners.ClientListener;
import connections.ConnectionHandler;
import registry.DefinitionRegistry;
import dirs.ContextDirs;
import defaults.DefaultExtras;
import extras.ModelExtras;
import reflection.ClassRef;
import factories.ModelFactory;
import contentapi.ContentBuilders;
import sizes.SizePacker;
import geometry.Offsets;
import geometry.Sizes;
import valueviews.ValueViews;
import entryviews.EntryView;
import iterables.SetConverter;
import iterables.Sizing;
import results.ConnectionOutcome;

import org.json.JSONArray;
import org.json.JSONException;

public class TaggedWrapper implements TypeMatcher, ContentBuilder, ContentInfoSource, ScrollStateListener, PresenterCallback, MenuCallback, ItemHoverListener, ValuesBuilder, ConnectionCallbacks, BindingCallbacks {
   // Selects which role this instance plays and what the delegate holds.
   public int kind;
   /**
    * Its runtime type depends on the constructor used; for example, a Bundle copy for kind 17, a
    * ContentInfo for kind 11, or a ContentInfo.Builder for kind 10.
    */
   public Object delegate;

   public TaggedWrapper(int kind) {
      this.kind = kind;
   }

   public TaggedWrapper(int kind, Object delegate) {
      this.kind = kind;
      this.delegate = delegate;
   }

   public TaggedWrapper(ClientListener disposable) {
      this.kind = 25;
      // Rejects a null listener at construction, so a later cast and call can't fail on null.
      Objects.requireNonNull(disposable);
      this.delegate = disposable;
   }

   public TaggedWrapper(BaseClient navContext) {
      this.kind = 28;
      Objects.requireNonNull(navContext);
      this.delegate = navContext;
   }

   public TaggedWrapper(ParameterSet parameters) {
      this.kind = 26;
      this.delegate = parameters;
      // Reading caseInsensitive here throws NullPointerException when parameters is null, even
      // though the field itself is stored unchecked.
      boolean debug = parameters.caseInsensitive;
   }

   public TaggedWrapper() {
      this.kind = 22;
      this.delegate = new DefinitionRegistry();
   }

   /**
    * The delegate is either a KeyboardController on API 30 and above or a kind-12 TaggedWrapper
    * around the view below it; hideSoftInput and requestFocusOnView work on the kind-12 form,
    * which holds the View directly.
    */
   public TaggedWrapper(View materialX) {
      this.kind = 13;
      if (Build.VERSION.SDK_INT >= 30) {
         KeyboardController compatRootView = new KeyboardController(12, materialX);
         compatRootView.view = materialX;
         this.delegate = compatRootView;
      } else {
         this.delegate = new TaggedWrapper(12, materialX);
      }
   }

   public TaggedWrapper(Context context) {
      this.kind = 18;

      // Mode 0 opens the preferences privately; the same SharedPreferences instance is kept as the
      // delegate.
      SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
      this.delegate = sharedPreferences;

      // Files in the no-backup directory are not restored with app data, so a missing marker
      // beside non-empty preferences means the preferences came from a restore.
      File noBackupFilesDir = ContextDirs.getNoBackupFilesDir(context);
      File noBackupFile = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");

      if (!noBackupFile.exists()) {
         try {
            // The preferences are checked only when this call creates the marker; on later starts
            // the file exists and the whole block is skipped.
            if (noBackupFile.createNewFile()) {
               boolean isSharedPrefsEmpty;
               synchronized (this) {
                  isSharedPrefsEmpty = sharedPreferences.getAll().isEmpty();
               }
               if (!isSharedPrefsEmpty) {
                  Log.i("FirebaseMessaging", "App restored, clearing state");
                  synchronized (this) {
                     // commit writes synchronously, so the cleared state is on disk before the
                     // constructor returns.
                     sharedPreferences.edit().clear().commit();
                  }
               }
            }
         } catch (IOException e) {
            // A failure to create the marker is only logged when debug logging is enabled;
            // construction still succeeds and the preferences are left as they are.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
               Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
         }
      }
   }

   public TaggedWrapper(ViewModelStore store, ViewModelProvider.Factory factory) {
      this(store, factory, DefaultExtras.EMPTY);
   }

   public TaggedWrapper(Bundle parameters) {
      this.kind = 17;
      if (parameters == null) {
         throw new NullPointerException("data");
      } else {
         // Copies the mappings so that later changes to the caller's Bundle don't alter what this
         // wrapper reads.
         this.delegate = new Bundle(parameters);
      }
   }

   public TaggedWrapper(ViewModelStore store, ViewModelProvider.Factory factory, ModelExtras defaultCreationExtras) {
      this.kind = 3;
      ProviderScope androidViewModelFactory = new ProviderScope(store, factory, defaultCreationExtras);
      this.delegate = androidViewModelFactory;
   }

   public TaggedWrapper(StoreOwner owner, ModelFactory factory) {
      // Takes both the ViewModelStore and the default creation extras from the owner, then
      // continues in the three-argument constructor.
      this(owner.getStore(), factory, owner.getExtras());
   }

   public TaggedWrapper(Object contentInfoCreatorApi26) {
      this.kind = 23;
      // The cast throws ClassCastException at construction when the argument is not an
      // InputContentInfo.
      this.delegate = (InputContentInfo)contentInfoCreatorApi26;
   }

   public TaggedWrapper(Activity activity) {
      this.kind = 6;
      this.delegate = activity;
   }

   public TaggedWrapper(ContentInfo wrapped) {
      this.kind = 11;
      // Calling getClass makes a null argument throw NullPointerException here rather than at
      // first use.
      wrapped.getClass();
      this.delegate = (ContentInfo)wrapped;
   }

   public TaggedWrapper(ClipData clip, int source) {
      this.kind = 10;
      // Kind 10 holds a ContentInfo.Builder, which setExtras, setLinkUri, setFlags and build cast
      // delegate to.
      this.delegate = ContentBuilders.newBuilder(clip, source);
   }

   /**
    * Looks the key up as given. If it is absent and starts with gcm.n., it tries the
    * gcm.notification. spelling instead, and keeps the original key when that is also absent. For
    * example, a missing gcm.n.title becomes gcm.notification.title; when neither is present, the
    * lookup returns null.
    */
   public String getString(String key) {
      Bundle bundle2 = (Bundle)this.delegate;
      if (!bundle2.containsKey(key) && key.startsWith("gcm.n.")) {
         String oldKey;
         if (!key.startsWith("gcm.n.")) {
            oldKey = key;
         } else {
            oldKey = key.replace("gcm.n.", "gcm.notification.");
         }

         if (bundle2.containsKey(oldKey)) {
            key = oldKey;
         }
      }

      return bundle2.getString(key);
   }

   public Object[] getLocalizationArgs(String baseKey) {
      // The arguments live under the base key plus _loc_args as a JSON array. optString converts
      // each entry to text, so ["Ann",3] gives {"Ann","3"}. A missing or malformed array gives
      // null.
      JSONArray resourceArgsString = this.getJsonArray(baseKey.concat("_loc_args"));
      if (resourceArgsString == null) {
         return null;
      } else {
         int size = resourceArgsString.length();
         String[] result = new String[size];

         for(int i = 0; i < size; ++i) {
            result[i] = resourceArgsString.optString(i);
         }

         return result;
      }
   }

   public long[] getVibrateTimings() {
      JSONArray vibrateTimingsJsonArray = this.getJsonArray("gcm.n.vibrate_timings");
      if (vibrateTimingsJsonArray == null) {
         return null;
      } else {
         try {
            // At least two entries are required; [100] is rejected with a warning and null, while
            // [0,200,100] gives {0,200,100}.
            if (vibrateTimingsJsonArray.length() <= 1) {
               throw new JSONException("vibrateTimings have invalid length");
            } else {
               int size = vibrateTimingsJsonArray.length();
               long[] vibrateTimings = new long[size];

               for(int i = 0; i < size; ++i) {
                  // optLong returns 0 for an entry that can't be read as a number, rather than
                  // throwing.
                  vibrateTimings[i] = vibrateTimingsJsonArray.optLong(i);
               }

               return vibrateTimings;
            }
         } catch (JSONException | NumberFormatException e) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + vibrateTimingsJsonArray + ". Skipping setting vibrateTimings.");
            return null;
         }
      }
   }

   public int[] getLightSettings() {
      JSONArray lightSettings = this.getJsonArray("gcm.n.light_settings");
      if (lightSettings == null) {
         return null;
      } else {
         int[] lightsSettings = new int[3];

         try {
            // Exactly three entries are expected: a color string, then two ints, for example
            // ["#FF0000",100,200].
            if (lightSettings.length() != 3) {
               throw new JSONException("lightSettings don't have all three fields");
            } else {
               // Color.parseColor throws IllegalArgumentException for an unrecognized color
               // string, which the second catch logs together with its message.
               int alpha = Color.parseColor(lightSettings.optString(0));
               if (alpha == -16777216) {
                  throw new IllegalArgumentException("Transparent color is invalid");
               } else {
                  lightsSettings[0] = alpha;
                  lightsSettings[1] = lightSettings.optInt(1);
                  lightsSettings[2] = lightSettings.optInt(2);
                  return lightsSettings;
               }
            }
         } catch (JSONException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + lightSettings + ". Skipping setting LightSettings");
         } catch (IllegalArgumentException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + lightSettings + ". " + e.getMessage() + ". Skipping setting LightSettings");
         }

         return null;
      }
   }

   public String getLocalizationKey(String key) {
      return this.getString(key.concat("_loc_key"));
   }

   public Long getEventTime() {
      String eventTimeString = this.getString("gcm.n.event_time");
      // An absent or empty value gives null without a warning; only text that is present but not a
      // number is logged.
      if (!TextUtils.isEmpty(eventTimeString)) {
         try {
            return Long.parseLong(eventTimeString);
         } catch (NumberFormatException e) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time") + "(" + eventTimeString + ") into a long");
         }
      }

      return null;
   }

   public static String stripNotificationPrefix(String key) {
      // Six is the length of gcm.n., so gcm.n.event_time becomes event_time; other keys are
      // returned unchanged.
      return key.startsWith("gcm.n.") ? key.substring(6) : key;
   }
   public static boolean isNotificationFlagSet(Bundle data) {
      // The flag counts as set when either the short or the long spelling of the key holds exactly
      // "1".
      return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
   }

   public Integer getInteger(String key) {
      String value = this.getString(key);
      if (!TextUtils.isEmpty(value)) {
         try {
            return Integer.parseInt(value);
         } catch (NumberFormatException e) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + value + ") into an int");
         }
      }

      return null;
   }

   public boolean getBoolean(String key) {
      String value = this.getString(key);
      // "1" or any case of "true" gives true; absent or any other text gives false.
      return "1".equals(value) || Boolean.parseBoolean(value);
   }

   public JSONArray getJsonArray(String key) {
      String value = this.getString(key);
      // Malformed JSON is logged and treated like an absent key, so callers see null in both
      // cases.
      if (!TextUtils.isEmpty(value)) {
         try {
            return new JSONArray(value);
         } catch (JSONException e) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + value + ", falling back to default");
         }
      }

      return null;
   }

   /**
    * Literal text under the key wins. Otherwise the key plus _loc_key names a string resource in
    * packageName, which is formatted with the _loc_args values when they exist. An unknown
    * resource name, or a format that needs more arguments than were supplied, logs a warning and
    * returns null so the caller can use its default.
    */
   public String getLocalizedString(Resources resources, String packageName, String key) {
      String messageText = this.getString(key);
      if (!TextUtils.isEmpty(messageText)) {
         return messageText;
      } else {
         String resourceKey = this.getLocalizationKey(key);
         if (TextUtils.isEmpty(resourceKey)) {
            return null;
         } else {
            int resourceId = resources.getIdentifier(resourceKey, "string", packageName);
            // getIdentifier returns 0 when no string resource has that name.
            if (resourceId == 0) {
               Log.w("NotificationParams", stripNotificationPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
               return null;
            } else {
               Object[] args = this.getLocalizationArgs(key);
               if (args == null) {
                  return resources.getString(resourceId);
               } else {
                  try {
                     return resources.getString(resourceId, args);
                  } catch (MissingFormatArgumentException e) {
                     Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(args) + " Default value will be used.", e);
                     return null;
                  }
               }
            }
         }
      }
   }

   /**
    * Resolves a series of theme attributes into the shared TypedValue and then passes it on; the
    * delegate must be an Activity.
    */
   public void applyTheme() {
      TypedValue id = new TypedValue();
      Resources.Theme theme = ((Activity)this.delegate).getTheme();
      theme.resolveAttribute(2130968897, id, true);
      if(theme.resolveAttribute(2130968895, id, true)) {
         theme.getDrawable(id.resourceId);
      }
      theme.resolveAttribute(2130968824, id, true);
      this.setActivityTheme(theme, id);
   }

   public void setActivityTheme(Resources.Theme theme, TypedValue id) {
      if(theme.resolveAttribute(2130968795, id, true)) {
         // Applies the resolved style only when the attribute exists and points to a real
         // resource, since a 0 id would not name any style.
         if(id.resourceId != 0) {
            ((Activity)this.delegate).setTheme(id.resourceId);
         }
      }
   }

   public void hideSoftInput() {
      View view = (View)this.delegate;
      // A null delegate makes this a no-op. The window token ties the request to the window the
      // view is attached to.
      if(view != null) {
         Context ctx = view.getContext();
         ((InputMethodManager)ctx.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
   }

   public void requestFocusOnView() {
      View view = (View)this.delegate;
      if(view == null) return;
      Object focused;
      // An editor, or a view in edit mode, takes focus itself; any other view defers to whatever
      // already holds focus in its hierarchy, with the content root as the fallback.
      if(!view.isInEditMode() && !view.onCheckIsTextEditor()) {
         focused = view.getRootView().findFocus();
      } else {
         view.requestFocus();
         focused = view;
      }

      if(focused == null) {
         focused = view.getRootView().findViewById(android.R.id.content);
      }

      // The task is posted only when the chosen view's window has focus, and posting runs it later
      // on that view's message queue instead of inside this call.
      if(focused != null && ((View)focused).hasWindowFocus()) {
         ((View)focused).post(new ViewTask(9, (View)focused));
      }
   }

   public Bundle filterBundle() {
      Bundle data = (Bundle)this.delegate;
      Bundle outBundle = new Bundle(data);
      // Iterates the original's keys while removing from the copy, so the key set being walked is
      // never modified. For example, {from, google.c.a.e, gcm.n.title} yields {from,
      // google.c.a.e}.
      Iterator keyIterator = data.keySet().iterator();

      while(keyIterator.hasNext()) {
         String key = (String)keyIterator.next();
         if(!key.startsWith("google.c.a.") && !key.equals("from")) {
            outBundle.remove(key);
         }
      }
      return outBundle;
   }
   public void translate(float x, float y) {
      ProviderScope viewModel = (ProviderScope)this.delegate;
      CanvasTransform graphicsLayer = viewModel.getTransform();
      graphicsLayer.translate(x, y);
   }

   /**
    * Moves the transform to the point packed in the long, applies scale with the two floats, and
    * moves back, so the scale is centered on that point.
    */
   public void rotateAround(float degrees, float pivotX, long pivotY) {
      ProviderScope viewModel = (ProviderScope)this.delegate;
      CanvasTransform graphicsLayer = viewModel.getTransform();
      graphicsLayer.translate(Offsets.x(pivotY), Offsets.y(pivotY));
      graphicsLayer.scale(degrees, pivotX);
      graphicsLayer.translate(-Offsets.x(pivotY), -Offsets.y(pivotY));
   }
   public void resize(float x, float size, float y, float totalWidth) {
      ProviderScope viewModel = (ProviderScope)this.delegate;
      CanvasTransform graphicsLayer = viewModel.getTransform();
      // The first and third arguments shrink the width, and the second and fourth shrink the
      // height. For example, a 100×80 size with (10, 5, 20, 15) becomes 70×60, and the content is
      // then shifted by (10, 5).
      long availableSpace = SizePacker.pack(Sizes.width(viewModel.getSize()) - (y + x), Sizes.height(viewModel.getSize()) - (totalWidth + size));
      // A negative result throws before anything changes, so neither the size nor the transform is
      // altered.
      if(Sizes.width(availableSpace) >= 0.0F && Sizes.height(availableSpace) >= 0.0F) {
         viewModel.setSize(availableSpace);
         graphicsLayer.translate(x, size);
      } else {
         throw new IllegalArgumentException("Width and height must be greater than or equal to zero");
      }
   }

   public void requestPermission() {
      ((InputContentInfo)this.delegate).requestPermission();
   }

   public void submitDefinition(Definition definition) {
      P_2.t(((DefinitionRegistry)this.delegate).register(definition));
   }

   @Override
   public Set names() {
      ValuesBuilder wrapped = (ValuesBuilder)this.delegate;
      // Each stored name is URL-decoded; since the result is a Set, two names that decode to the
      // same text appear once.
      Iterable iterable = (Iterable)wrapped.names();
      List list = new ArrayList(Sizing.sizeOrDefault(iterable, 10));
      Iterator iterator = iterable.iterator();

      while(iterator.hasNext()) {
         String item = (String)iterator.next();
         list.add(UrlCodec.decode(item, 0, 0, false, 15));
      }

      return SetConverter.toSet((Iterable)list);
   }

   @Override
   public void clear() {
      ValuesBuilder wrapped = (ValuesBuilder)this.delegate;
      wrapped.clear();
   }


   @Override
   public boolean isEmpty() {
      ValuesBuilder wrapped = (ValuesBuilder)this.delegate;
      return wrapped.isEmpty();
   }

   @Override
   public void onMenuModeChange(MenuModel menu) {
      // Forwards the change only when a listener is set.
      MenuCallback listener = ((ActionMenuView)this.delegate).K;
      if (listener != null) {
         listener.onMenuModeChange(menu);
      }
   }

   @Override
   public void onCloseMenu(MenuModel menu, boolean modal) {

      // Closing a submenu also closes the whole menu tree from its root before the presenter's
      // callback hears of it.
      if (menu instanceof SubMenuModel) {
         ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
      }

      ActionPresenter presenter = (ActionPresenter)this.delegate;
      PresenterCallback listener1 = presenter.callback;
      if (listener1 != null) {
         listener1.onCloseMenu(menu, modal);
      }
   }

   @Override
   public boolean onOpenSubMenu(MenuModel subMenu) {
      ActionPresenter presenter = (ActionPresenter)this.delegate;
      MenuModel presenterMenu = presenter.menu;
      boolean opened = false;
      // The presenter's own menu is not treated as a submenu to open, so this returns false
      // without calling the callback.
      if (subMenu == presenterMenu) {
         return false;
      }
      ((SubMenuModel) subMenu).menuItem.getClass();
      // These getClass calls throw NullPointerException early when the submenu's item or the
      // presenter is missing.
      presenter.getClass();
      PresenterCallback callback = presenter.callback;
      return callback != null ? callback.onOpenSubMenu(subMenu) : opened;
   }

   @Override
   public void onItemHoverEnter(MenuModel subMenu, MenuItemModel cmd) {
      CascadingPopup menu = (CascadingPopup)this.delegate;

      // A null token removes every pending callback and message, so only the latest hover can open
      // a submenu.
      menu.handler.removeCallbacksAndMessages(null);
      ArrayList itemsSnapshot = menu.showingMenus;
      int menuIndex = 0;

      int itemIndex;
      for(itemIndex = itemsSnapshot.size(); menuIndex < itemIndex; ++menuIndex) {
         if(subMenu == ((PopupMenuInfo)itemsSnapshot.get(menuIndex)).menu) {
            break;
         }
      }

      // Turns a menu that isn't currently showing into -1, and the hover is then ignored.
      if(menuIndex >= itemIndex) {
         menuIndex = -1;
      }
      if(menuIndex == -1) {
         return;
      }

      // next is the popup shown just after the hovered one, or null when the hovered menu is the
      // last. For example, with [A,B,C] showing and the hover in B, next is C.
      itemIndex = menuIndex + 1;
      PopupMenuInfo next = null;
      if(itemIndex < itemsSnapshot.size()) {
         next = (PopupMenuInfo)itemsSnapshot.get(itemIndex);
      }

      DeferredTask runnable = new DeferredTask(this, next, cmd, subMenu, 6);
      long uptime = SystemClock.uptimeMillis();
      // The task is due 200 ms after now and uses subMenu as its token, which lets onItemHoverExit
      // cancel it if the pointer leaves first.
      menu.handler.postAtTime(runnable, subMenu, uptime + 200L);
   }

   @Override
   public void onItemHoverExit(MenuModel menu, MenuItem item) {
      CascadingPopup status = (CascadingPopup)this.delegate;

      // Removes only tasks posted with this menu as token, leaving those of other menus pending.
      status.handler.removeCallbacksAndMessages(menu);
   }

   @Override
   public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
      ItemClickListener presenter = ((ActionMenuView)this.delegate).P;
      boolean result = false;
      if(presenter != null) {
         ToolbarClickListener baseBarPresenter = (ToolbarClickListener)presenter;
         // Providers are asked in list order, and the first one that handles the selection ends
         // the loop with true. The copy-on-write list is iterated over a snapshot, so changes
         // during the loop don't affect it.
         Iterator iterator = ((CopyOnWriteArrayList)baseBarPresenter.toolbar.menuHost.providers).iterator();

         while(iterator.hasNext()) {
            ProviderEntry listener = (ProviderEntry)iterator.next();
            if(listener.provider.handleSelection()) {
               result = true;
               break;
            }
         }
      }
      return result;
   }

   @Override
   public void onStateChanged(int arg1) {

   }

   @Override
   public void onPositionSelected(int arg1) {

   }

   @Override
   public void onConnectionSuspended(int cause) {
      ((ConnectionHandler)this.delegate).onConnectionSuspended(cause);
   }

   @Override
   public void onConnected() {
      ((ConnectionHandler)this.delegate).onConnected();
   }

   @Override
   public int getSource() {
      // Kind 11 instances hold a platform ContentInfo, and these getters read its fields directly.
      ContentInfo clip = (ContentInfo)this.delegate;
      int source = clip.getSource();
      return source;
   }

   @Override
   public int getFlags() {
      ContentInfo clickListener = (ContentInfo)this.delegate;
      return clickListener.getFlags();
   }

   @Override
   public ClipData getClip() {
      ContentInfo pane = (ContentInfo)this.delegate;
      return pane.getClip();
   }

   @Override
   public ContentInfo getWrapped() {
      ContentInfo spec = (ContentInfo)this.delegate;
      return spec;
   }

   @Override
   public ContentInfoHolder build() {
      ContentInfo.Builder builder = (ContentInfo.Builder)this.delegate;
      ContentInfo contentInfo = builder.build();
      // Wraps the finished ContentInfo in a new kind-11 wrapper, so the returned holder answers
      // getSource, getFlags and getClip from it.
      TaggedWrapper contentInfoCompat = new TaggedWrapper(contentInfo);
      return new ContentInfoHolder(contentInfoCompat);
   }

   @Override
   public boolean contains(MediaType mediaType) {
      MediaType outgoingContentType = (MediaType)this.delegate;
      // The argument is matched against the stored type, not the other way round, so the direction
      // of matches decides the result.
      return mediaType.matches(outgoingContentType);
   }

   @Override
   public void setExtras(Bundle linkUri) {
      ContentInfo.Builder extras = (ContentInfo.Builder)this.delegate;
      ContentBuilders.setExtras(extras, linkUri);
   }

   @Override
   public void setLinkUri(Uri clip) {
      ContentInfo.Builder flags = (ContentInfo.Builder)this.delegate;
      ContentBuilders.setLinkUri(flags, clip);
   }

   @Override
   public void setFlags(int uri) {
      ContentInfo.Builder source = (ContentInfo.Builder)this.delegate;
      ContentBuilders.setFlags(source, uri);
   }

   @Override
   public List getAll(String name) {
      // The name is looked up in its encoded form because appendAll stores names and values
      // encoded; the values are decoded before they are returned, and a missing name gives null.
      String normalizedName = UrlCodec.encode(name, false);
      List values = ((ValuesBuilder)this.delegate).getAll(normalizedName);

      ArrayList decodedValues;
      if (values != null) {
         Iterable iterable = (Iterable)values;
         decodedValues = new ArrayList(Sizing.sizeOrDefault(iterable, 10));
         Iterator iterator = iterable.iterator();

         while(iterator.hasNext()) {
            String value = (String)iterator.next();
            decodedValues.add(UrlCodec.decode(value, 0, 0, true, 11));
         }
      } else {
         decodedValues = null;
      }

      return decodedValues;
   }

   @Override
   public void onPositionScrolled(int start, float count) {
      // Intentionally empty
   }

   @Override
   public void appendAll(String name, Iterable values) {
      // Encodes the name and each value before storing them, which is the stored form that names
      // and getAll decode again.
      String normalizedName = UrlCodec.encode(name, false);
      ArrayList normalized = new ArrayList(Sizing.sizeOrDefault(values, 10));
      Iterator iterator = values.iterator();

      while(iterator.hasNext()) {
         String value = (String)iterator.next();
         String it = UrlCodec.encode(value, true);
         normalized.add(it);
      }

      ((ValuesBuilder)this.delegate).appendAll(normalizedName, (List)normalized);
   }

   @Override
   public Set entries() {
      ValuesBuilder wrapper = (ValuesBuilder)this.delegate;
      return ((EntryView)ValueViews.view(wrapper)).getEntries();
   }

   @Override
   public void onReportServiceBinding(ConnectionOutcome intent) {
      // Status code 0 counts as success and goes on to request the remote service with the
      // client's scopes; any other status is reported to the failure listener, if one is set.
      boolean isEmpty = intent.statusCode == 0;
      BaseClient navigator = (BaseClient)this.delegate;
      if (isEmpty) {
         navigator.getRemoteService(null, navigator.getScopes());
      } else {
         FailureListener navContext = navigator.failureListener;
         if (navContext != null) {
            navContext.onConnectionFailed(intent);
         }
      }
   }

   public ViewModel getViewModel(ClassRef modelClass) {
      Class jClass = modelClass.jClass;
      String canonicalName = null;
      // The name is null for local and anonymous classes. Arrays of primitives use their mapped
      // name plus Array, other arrays use kotlin.Array, and other classes use their mapped name or
      // else their canonical name.
      if (!jClass.isAnonymousClass() && !jClass.isLocalClass()) {
         HashMap classNames = ClassRef.NAMES;
         if (jClass.isArray()) {
            Class componentType = jClass.getComponentType();
            if (componentType.isPrimitive()) {
               String primitiveName = (String)classNames.get(componentType.getName());
               if (primitiveName != null) {
                  canonicalName = primitiveName.concat("Array");
               }
            }

            if (canonicalName == null) {
               canonicalName = "kotlin.Array";
            }
         } else {
            canonicalName = (String)classNames.get(jClass.getName());
            if (canonicalName == null) {
               canonicalName = jClass.getCanonicalName();
            }
         }
      }

      if (canonicalName == null) {
         throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
      } else {
         // The same class always produces the same key, so repeated requests reach the one
         // instance kept under that key in the provider scope.
         String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
         return ((ProviderScope)this.delegate).getOrCreate(modelClass, key);
      }
   }

   @Override
   public String toString() {
      // Kind 11 prints the wrapped ContentInfo inside ContentInfoCompat{...}; every other kind
      // uses the Object representation.
      switch(this.kind) {
         case 11:
            return "ContentInfoCompat{" + (ContentInfo)this.delegate + "}";
         default:
            return super.toString();
      }
   }
}
