package app.ui2;

/**
 * Zero-argument action that hands a fixed address to uriHandler.a. The links section uses kinds 2
 * and 3.
 */
public final class LinkOpener extends T4.j implements S4.a_2 {
	public final y0.X_2 uriHandler;
	// Selects which link is opened.
	public final int kind;

	public LinkOpener(y0.X_2 uriHandler, int i) {
		super(0);
		this.kind = i;
		this.uriHandler = uriHandler;
	}

	@Override
	public final Object b() {
		switch (this.kind) {
			case 0:
				this.uriHandler.a("https://service.example/account-deletion.html");
				return F4.B_2.a;
			case 1:
				this.uriHandler.a("https://service.example/privacy.html");
				return F4.B_2.a;
			case 2:
				this.uriHandler.a("https://t.me/example_support");
				return F4.B_2.a;
			// Any kind other than 0, 1 or 2 opens this last address.
			default:
				this.uriHandler.a("https://service.example");
				return F4.B_2.a;
		}
	}
}
