// Stand-in for the support library's shrunk accessibility-node helper that d calls: each call
// hands on to android.view.accessibility.AccessibilityNodeInfo.
package android.support.v4.view.a;

import android.view.accessibility.AccessibilityNodeInfo;

class i {
    public static void a(Object info, int granularities) {
        ((AccessibilityNodeInfo) info).setMovementGranularities(granularities);
    }

    public static int b(Object info) {
        return ((AccessibilityNodeInfo) info).getMovementGranularities();
    }

    public static void a(Object info, boolean visibleToUser) {
        ((AccessibilityNodeInfo) info).setVisibleToUser(visibleToUser);
    }

    public static boolean a(Object info) {
        return ((AccessibilityNodeInfo) info).isVisibleToUser();
    }

    public static void b(Object info, boolean focused) {
        ((AccessibilityNodeInfo) info).setAccessibilityFocused(focused);
    }

    public static boolean c(Object info) {
        return ((AccessibilityNodeInfo) info).isAccessibilityFocused();
    }
}
