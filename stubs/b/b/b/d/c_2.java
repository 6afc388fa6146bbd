// Stand-in for Google's consent SDK under its compiled names: the consent information.
package b.b.b.d;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class c_2 {

    public interface b_2 {
        void a();
    }

    public interface a_2 {
        void a(e error);
    }

    public boolean a() {
        return true;
    }

    public void b(Activity activity, d_2 params, b_2 onSuccess, a_2 onFailure) {
        new Handler(Looper.getMainLooper()).post(onSuccess::a);
    }
}
