/*
 * Immutable holder of one flag, isSheetOpen, with value equality on that flag. hashCode uses
 * Boolean.hashCode, which gives 1231 for true and 1237 for false, so equal objects hash alike.
 * toString gives WhitelistUiState(isSheetOpen=true).
 */
package app.ui2;

public final class WhitelistUiState {
    public final boolean isSheetOpen;

    public WhitelistUiState(boolean isSheetOpen) {
        this.isSheetOpen = isSheetOpen;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WhitelistUiState)) {
            return false;
        }
        return this.isSheetOpen == ((WhitelistUiState) other).isSheetOpen;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isSheetOpen);
    }

    @Override
    public final String toString() {
        return "WhitelistUiState(isSheetOpen=" + this.isSheetOpen + ")";
    }
}
