// Stand-in for Google's consent SDK under its compiled names: a consent form, a() shows it.
package b.b.b.d;

import android.app.Activity;
import android.util.Log;

public class b_2 {

    public void a(Activity activity) {
        Log.i("Consent", "Form shown");
    }
}
