// Stand-in for Hilt's generated service component under the name the messaging service reads it by.
package signin;

import di.SingletonComponent;

public class SigninComponent {
    public final SingletonComponent activityComponent;

    public SigninComponent(SingletonComponent activityComponent) {
        this.activityComponent = activityComponent;
    }
}
