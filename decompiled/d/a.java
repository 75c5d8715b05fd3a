package d;

import h8.o_2;

/**
 * Holds a launcher that is assigned later and forwards launch calls to it.
 */
public final class a {
    public f.d_2 a;

    /**
     * Forwards content to the field a once it has been assigned.
     */
    public final void a(Object content) {
        f.d_2 launcher = this.a;
        o_2 result;
        if (launcher != null) {
            launcher.a(content);
            result = o_2.a;
        } else {
            result = null;
        }

        // result is null only when a was never assigned, so launching too early throws instead of
        // silently dropping content.
        if (result == null) {
            throw new IllegalStateException("Launcher has not been initialized".toString());
        }
    }
}
