/*
 * Runnable that, when run, calls LightningCountingView's static performCountUpdate on its view for
 * mode 0 and performCountReset for every other mode.
 */
package com.zalleren.android.ui.widget.xlistview;

public final class CountingViewTask implements Runnable
{
  public final int mode;
  public final LightningCountingView countingView;

  public CountingViewTask(LightningCountingView counting, int modes)
  {
    mode = modes;
    countingView = counting;
  }

  @Override
  public final void run()
  {
    switch (mode)
    {
    case 0:
      LightningCountingView.performCountUpdate(countingView);
      return;
    default:
      LightningCountingView.performCountReset(countingView);
      return;
    }
  }
}
