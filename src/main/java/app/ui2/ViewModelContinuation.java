/*
 * Resumes MainViewModel.refreshAccount: s stores the result, sets the top bit of label while
 * keeping its lower bits, and calls refreshAccount again with this object.
 */
package app.ui2;

public final class ViewModelContinuation extends L4.c_2 {

    public MainViewModel L$0;

    public Object result;

    public int label;

    public final MainViewModel this$0;

    public ViewModelContinuation(MainViewModel mainViewModel0, J4.d_2 continuation0) {
        super(continuation0);
        this.this$0 = mainViewModel0;
    }

    @Override
    public final Object s(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        return MainViewModel.refreshAccount(this.this$0, this);
    }
}
