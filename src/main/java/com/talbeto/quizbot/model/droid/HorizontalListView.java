/*
 * A single-row horizontal list: all the adapter's views are added once in onLayout, measured at
 * this view's height with free width and placed side by side. A drag shifts the scroll offset and
 * asks for a new layout, which clamps the offset to the content width. A tap finds the child under
 * its x and reports it as an item click at that index.
 */
package com.talbeto.quizbot.model.droid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Lays the adapter's views side by side in one row, as tall as this view, scrolled by dragging.
 * A tap on a view is reported to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Pixels the row is shifted left; onLayout keeps it between 0 and the total width minus the
     * visible width.
     */
    private int scorrimento = 0;
    private final GestureDetector gesti;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gesti = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector receive the rest of the gesture, so
                // scrolls and taps are reported.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanzaX, float distanzaY) {
                // distanzaX is positive when the finger moves left, so the offset grows and the
                // content moves left.
                scorrimento += (int) distanzaX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Children are added in adapter order, so child index i is adapter position i; x
                // is in this view's coordinates, the same ones the children were laid out in.
                for (int i = 0; i < getChildCount(); i++) {
                    View figlio = getChildAt(i);
                    if (e.getX() >= figlio.getLeft() && e.getX() < figlio.getRight()) {
                        return performItemClick(figlio, i, adapter.getItemId(i));
                    }
                }
                return false;
            }
        });
        // every tap is a tap on a card, however close to the one before
        gesti.setOnDoubleTapListener(null);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // Clearing the children makes onLayout build the new adapter's views; changes to adapter
        // data are only picked up through another setAdapter call.
        scorrimento = 0;
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gesti.onTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) return;
        int altezza = bottom - top;
        // Views are made only when none exist, so scrolling relayouts reuse the same children.
        if (getChildCount() == 0) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View figlio = adapter.getView(i, null, this);
                LayoutParams parametri = figlio.getLayoutParams();
                addViewInLayout(figlio, -1, parametri != null ? parametri : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
            }
        }
        int larghezzaTotale = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View figlio = getChildAt(i);
            // Width is left free for each child to pick, while height is forced to this view's
            // height.
            figlio.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(altezza, MeasureSpec.EXACTLY));
            larghezzaTotale += figlio.getMeasuredWidth();
        }
        // Example: content 900 wide in a 300 wide view allows 0 to 600, so an offset of 700
        // becomes 600; when content is narrower than the view, the upper bound is negative and max
        // makes it 0.
        scorrimento = Math.max(0, Math.min(scorrimento, larghezzaTotale - (right - left)));
        int x = -scorrimento;
        for (int i = 0; i < getChildCount(); i++) {
            View figlio = getChildAt(i);
            figlio.layout(x, 0, x + figlio.getMeasuredWidth(), altezza);
            x += figlio.getMeasuredWidth();
        }
    }
}
