/*
 * Routes a no-argument click to the main view model. Depending on mode, it either switches the
 * coordinator to the regions section or starts a StartupJob in the view model's scope.
 */
package app.ui2;

import androidx.lifecycle.ViewModelKt;
import app.dashboard.ProfileTab;
import async.BackgroundJob;
import async.Launcher;
import core.UnitValue;
import functions.Action0;
import lang.Checks;
import lang.LambdaBase;

public final class NavigationAction extends LambdaBase implements Action0 {

    public final int mode;
    public final MainViewModel viewModel;

    public NavigationAction(MainViewModel mainViewModel, int mode) {
        super(0);
        this.mode = mode;
        this.viewModel = mainViewModel;
    }

    // Mode 0 opens the regions section; any other mode launches the startup job while the pending job is active.
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MainViewModel mainViewModel = this.viewModel;
                ProfileTab profileTab = ProfileTab.REGIONS;
                // getClass() throws on a null view model, so it serves as a null check before the
                // section is selected.
                mainViewModel.getClass();
                Checks.checkParameter(profileTab, "section");
                mainViewModel.coordinator.selectSection(profileTab);
                break;
            default:
                MainViewModel viewModel = this.viewModel;
                BackgroundJob job = viewModel.pendingJob;
                if (job != null && job.isActive()) {
                    // The new job runs in the view model's coroutine scope, so it ends when that
                    // scope is cancelled.
                    Launcher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new StartupJob(viewModel, null), 3);
                    break;
                }
                break;
        }
        return UnitValue.INSTANCE;
    }
}
