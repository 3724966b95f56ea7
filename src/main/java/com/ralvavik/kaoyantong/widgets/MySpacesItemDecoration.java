/*
 * Adds spacing around the items of a grid-managed list and, when given a colour, paints that
 * spacing. Every item gets top and left offsets. The last item of each line also gets the far-side
 * offset, and items in the final row or column get the trailing offset, so the outer edges match
 * the inner gaps. onDraw fills the four strips between each child's decorated bounds and its own
 * edges.
 */
package com.ralvavik.kaoyantong.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * @description 用于竖着滑动或者横着划动
 */
public class MySpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int leftRight, topBottom;

    /**
     * Created only by the colour constructor; while it is null, onDraw paints nothing.
     */
    private Paint mPaint;

    public MySpacesItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    public MySpacesItemDecoration(int leftRight, int topBottom, int color) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view,
                               RecyclerView parent, @NotNull RecyclerView.State state) {
        // The list must use a GridLayoutManager, or this cast fails.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int totalItemCount = layoutManager.getItemCount();
        // Number of items in the last, partly filled line, or 0 when that line is full.
        int lastColumnCount = totalItemCount % layoutManager.getSpanCount();
        int p = parent.getChildAdapterPosition(view);
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {// 竖着滑动
            // E.g. 10 items in 3 spans leave 1 over, so only position 9 gets the bottom gap; 9
            // items leave 0, so positions 6 to 8 get it.
            if (lastColumnCount == 0 && p > totalItemCount - (layoutManager.getSpanCount()) - 1) {
                outRect.bottom = topBottom; // 最后一行加下间距
            } else if (lastColumnCount != 0 && p > totalItemCount - lastColumnCount - 1) {
                outRect.bottom = topBottom; // 最后一行不满时同样加下间距
            }
            // With 3 spans, positions 2, 5 and 8 end their line and get the right gap.
            if ((p + 1) % layoutManager.getSpanCount() == 0) {
                outRect.right = leftRight; // 每行最后一个加右间距
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
        } else { //   横着滑动
            if (lastColumnCount == 0 && p > totalItemCount - (layoutManager.getSpanCount()) - 1) {
                outRect.right = leftRight; // 最后一列加右间距
            } else if (lastColumnCount != 0 && p > totalItemCount - lastColumnCount - 1) {
                outRect.right = leftRight; // 最后一列不满时同样加右间距
            }
            if ((p + 1) % layoutManager.getSpanCount() == 0) {
                outRect.bottom = topBottom; // 每列最后一个加下间距
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
        }
    }

    @Override
    public void onDraw(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mPaint != null) {
            Rect bounds = new Rect();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                parent.getDecoratedBoundsWithMargins(child, bounds);
                // Paints the strips above, below, left and right of the child; the bounds include
                // margins, so the margins are painted too.
                c.drawRect(bounds.left, bounds.top, bounds.right, child.getTop(), mPaint);
                c.drawRect(bounds.left, child.getBottom(), bounds.right, bounds.bottom, mPaint);
                c.drawRect(bounds.left, child.getTop(), child.getLeft(), child.getBottom(), mPaint);
                c.drawRect(child.getRight(), child.getTop(), bounds.right, child.getBottom(), mPaint);
            }
        }
    }

}
