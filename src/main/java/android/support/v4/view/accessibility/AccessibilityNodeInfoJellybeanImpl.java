/*
 * Supplies the Jelly Bean layer of the node-info compat classes. It extends the ICS
 * implementation, so any call not overridden here still runs there. Its six overrides cover
 * movement granularities, visibility to the user and accessibility focus, and pass the untyped
 * node object straight to AccessibilityNodeInfoCompatJellyBean's static helpers.
 */
package android.support.v4.view.accessibility;

/**
 * Every override hands its arguments unchanged to a static method on
 * AccessibilityNodeInfoCompatJellyBean and returns that method's result as is.
 */
class AccessibilityNodeInfoJellybeanImpl extends AccessibilityNodeInfoCompat.AccessibilityNodeInfoIcsImpl {

    @Override
    public void setMovementGranularities(Object obj, int value) {
        AccessibilityNodeInfoCompatJellyBean.setMovementGranularities(obj, value);
    }

    @Override
    public void setVisibleToUser(Object obj, boolean value) {
        AccessibilityNodeInfoCompatJellyBean.setVisibleToUser(obj, value);
    }

    @Override
    public void setAccessibilityFocused(Object obj, boolean value) {
        AccessibilityNodeInfoCompatJellyBean.setAccesibilityFocused(obj, value);
    }

    @Override
    public int getMovementGranularities(Object obj) {
        // Hands back the helper's int untouched; no bits are masked or checked here.
        return AccessibilityNodeInfoCompatJellyBean.getMovementGranularities(obj);
    }

    @Override
    public boolean isVisibleToUser(Object obj) {
        return AccessibilityNodeInfoCompatJellyBean.isVisibleToUser(obj);
    }

    @Override
    public boolean isAccessibilityFocused(Object obj) {
        return AccessibilityNodeInfoCompatJellyBean.isAccessibilityFocused(obj);
    }
}
