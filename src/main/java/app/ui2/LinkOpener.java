package app.ui2;

import androidx.compose.ui.platform.UriHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument action that hands a fixed address to uriHandler.openUri. The links section uses
 * kinds 2 and 3.
 */
public final class LinkOpener extends Lambda implements Function0 {
	public final UriHandler uriHandler;
	// Selects which link is opened.
	public final int kind;

	public LinkOpener(UriHandler uriHandler, int kind) {
		super(0);
		this.kind = kind;
		this.uriHandler = uriHandler;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				this.uriHandler.openUri("https://service.example/account-deletion.html");
				return Unit.INSTANCE;
			case 1:
				this.uriHandler.openUri("https://service.example/privacy.html");
				return Unit.INSTANCE;
			case 2:
				this.uriHandler.openUri("https://t.me/example_support");
				return Unit.INSTANCE;
			// Any kind other than 0, 1 or 2 opens this last address.
			default:
				this.uriHandler.openUri("https://service.example");
				return Unit.INSTANCE;
		}
	}
}
