package mobile;

/** Stand-in for the gomobile OLC RTC client's socket protector interface (Go int becomes long). */
public interface Protector {
    boolean protect(long fd);
}
