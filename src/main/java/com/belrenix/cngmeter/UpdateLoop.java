package com.belrenix.cngmeter;

/**
 * Posts the display update task and reschedules itself every 8 seconds.
 */
class UpdateLoop implements Runnable {
    /**
     * Runs every 8 s and posts a new UpdateDisplayTask each time; those tasks also reschedule
     * themselves every 14 s, so they pile up.
     */
    final MainActivity activity;

    UpdateLoop(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.handler.post(new UpdateDisplayTask(this));
        activity.handler.postDelayed(this, 8000);
    }
}
