// Stand-in for the support library's shrunk accessibility-node base class that d extends: these
// six calls do nothing on a release that lacks them.
package android.support.v4.view.a;

class b {
    public void b(Object info, int granularities) {
    }

    public void g(Object info, boolean visibleToUser) {
    }

    public void h(Object info, boolean focused) {
    }

    public int r(Object info) {
        return 0;
    }

    public boolean s(Object info) {
        return false;
    }

    public boolean t(Object info) {
        return false;
    }
}
