/*
 * Holds fixed integer identifiers for the MultiStateView attributes, the content, empty, error and
 * loading view ids, and the styleable index table, grouped into nested holder classes whose
 * private constructors stop them from being instantiated.
 */
package app.multistateview;

public final class R2 {
  private R2() { } 
  public static final class Attr {
    public static final int msv_animateViewChanges = 0x7f040315;
    public static final int msv_emptyView = 0x7f040316;
    public static final int msv_errorView = 0x7f040317;
    public static final int msv_loadingView = 0x7f040318;
    public static final int msv_viewState = 0x7f040319;
    private Attr() { } 
  }
  public static final class Id {
    public static final int content = 0x7f090148;
    public static final int empty = 0x7f0901dc;
    public static final int error = 0x7f0901e4;
    public static final int loading = 0x7f09033d;
    private Id() { } 
  }
  public static final class Styleable {
    /**
     * The array lists the five attribute ids in the order the index constants below assume, so
     * MultiStateView_msv_viewState, which is 4, selects the last entry and
     * MultiStateView_msv_animateViewChanges, which is 0, selects the first.
     */
    public static final int[] MultiStateView = { 0x7f040315, 0x7f040316, 0x7f040317, 0x7f040318, 0x7f040319 };
    public static final int MultiStateView_msv_animateViewChanges = 0;
    public static final int MultiStateView_msv_emptyView = 1;
    public static final int MultiStateView_msv_errorView = 2;
    public static final int MultiStateView_msv_loadingView = 3;
    public static final int MultiStateView_msv_viewState = 4;
    private Styleable() { } 
  }
}
