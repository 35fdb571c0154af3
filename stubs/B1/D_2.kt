// Stand-in for the obfuscated B1.D_2: the activity-result contracts of MainScreen, kind 3 launches an Intent for
// a result (the VPN permission) and kind 2 asks for a runtime permission (the notifications); both hand on to
// androidx.activity's ActivityResultContracts and give the ActivityResult back.
package B1

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class D_2(private val kind: Int) : ActivityResultContract<Any, ActivityResult>() {
    override fun createIntent(context: Context, input: Any): Intent =
        if (kind == 3) input as Intent else ActivityResultContracts.RequestPermission().createIntent(context, input as String)

    // A permission already granted needs no request
    override fun getSynchronousResult(context: Context, input: Any): SynchronousResult<ActivityResult>? =
        if (kind != 3 && context.checkSelfPermission(input as String) == PackageManager.PERMISSION_GRANTED) {
            SynchronousResult(ActivityResult(Activity.RESULT_OK, null))
        } else {
            null
        }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult =
        ActivityResultContracts.StartActivityForResult().parseResult(resultCode, intent)
}
