// Stand-in for Google's consent SDK under its compiled names: the entry point.
package b.b.b.d;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class f {

    public interface b_2 {
        void a(b.b.b.d.b_2 form);
    }

    public interface a_2 {
        void b(e error);
    }

    public static c_2 a(Context context) {
        return new c_2();
    }

    public static void b(Context context, b_2 onLoaded, a_2 onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> onLoaded.a(new b.b.b.d.b_2()));
    }
}
