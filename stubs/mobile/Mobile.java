package mobile;

/** Stand-in for the gomobile package mobile: new_ is Go's New(), a fresh OLC RTC client runtime. */
public abstract class Mobile {
    private Mobile() {}

    public static Runtime new_() {
        return new Runtime();
    }
}
