package android.support.v4.view.a;

/**
 * Every override hands its arguments unchanged to a static method on i and returns that method's
 * result as is.
 */
class d extends b {

    @Override
    public void b(Object obj, int value) {
        i.a(obj, value);
    }

    @Override
    public void g(Object obj, boolean value) {
        i.a(obj, value);
    }

    @Override
    public void h(Object obj, boolean value) {
        i.b(obj, value);
    }

    @Override
    public int r(Object obj) {
        return i.b(obj);
    }

    @Override
    public boolean s(Object obj) {
        return i.a(obj);
    }

    @Override
    public boolean t(Object obj) {
        return i.c(obj);
    }
}
