// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (the constraintlayout AAR cannot be had here).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.res.StandInAttrs;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A RelativeLayout that reads the app:layout_constraint* attributes and turns each into the matching
 * RelativeLayout rule (top_toTopOf parent = alignParentTop, top_toBottomOf X = below X, ...). A view
 * constrained on both sides to the parent is centred; a 0dp (match-constraint) size constrained on both
 * sides stretches between them. Chains that would make a dependency cycle keep only their first link.
 */
public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) lp);
        }
        if (lp instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Cycles are cut by deleting rules from the children's params before measuring, so a chain
        // keeps only the links that close no loop; ConstraintLayout resolves such two-way links as
        // a chain without losing any.
        breakCycles(true);
        breakCycles(false);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static final int[] H_RULES = {LEFT_OF, RIGHT_OF, ALIGN_LEFT, ALIGN_RIGHT, START_OF, END_OF, ALIGN_START, ALIGN_END};
    private static final int[] V_RULES = {ABOVE, BELOW, ALIGN_TOP, ALIGN_BOTTOM, ALIGN_BASELINE};

    /** Drops the rules that would close a dependency cycle, which RelativeLayout cannot lay out. */
    private void breakCycles(boolean horizontal) {
        int[] ruleSet = horizontal ? H_RULES : V_RULES;
        Map<Integer, View> byId = new HashMap<>();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getId() != View.NO_ID) {
                byId.put(c.getId(), c);
            }
        }
        Set<View> done = new HashSet<>();
        for (int i = 0; i < getChildCount(); i++) {
            visit(getChildAt(i), ruleSet, byId, new HashSet<View>(), done);
        }
    }

    private void visit(View v, int[] ruleSet, Map<Integer, View> byId, Set<View> path, Set<View> done) {
        if (done.contains(v) || !(v.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        path.add(v);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) v.getLayoutParams();
        int[] rules = lp.getRules();
        for (int r : ruleSet) {
            int target = rules[r];
            if (target == 0) {
                continue;
            }
            View t = byId.get(target);
            if (t == null) {
                continue;
            }
            if (path.contains(t)) {
                lp.removeRule(r);
            } else {
                visit(t, ruleSet, byId, path, done);
            }
        }
        path.remove(v);
        done.add(v);
    }

    /** Layout params carrying the constraints as RelativeLayout rules. */
    public static class LayoutParams extends RelativeLayout.LayoutParams {
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;
        public static final int MATCH_CONSTRAINT = 0;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            readConstraints(c, attrs);
        }

        /**
         * Sizes are kept as given, so a 0 here stays zero pixels; only constraints read from XML
         * turn MATCH_CONSTRAINT into a RelativeLayout size, whereas ConstraintLayout treats 0 as
         * match-constraint.
         */
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super(source);
        }

        /**
         * Only these thirteen anchors are read; bias, dimension ratio, chain style, guideline and
         * circle attributes are ignored, and ConstraintLayout honours all of them.
         */
        private static final String[] NAMES = {
                "layout_constraintLeft_toLeftOf", "layout_constraintLeft_toRightOf",
                "layout_constraintRight_toLeftOf", "layout_constraintRight_toRightOf",
                "layout_constraintStart_toStartOf", "layout_constraintStart_toEndOf",
                "layout_constraintEnd_toStartOf", "layout_constraintEnd_toEndOf",
                "layout_constraintTop_toTopOf", "layout_constraintTop_toBottomOf",
                "layout_constraintBottom_toTopOf", "layout_constraintBottom_toBottomOf",
                "layout_constraintBaseline_toBaselineOf",
        };

        /** UNSET when absent, PARENT_ID for "parent", else the view id. */
        private static int target(StandInAttrs a, String name) {
            TypedValue v = a.peekValue(name);
            if (v == null || v.type == TypedValue.TYPE_NULL) {
                return UNSET;
            }
            if (v.resourceId != 0) {
                return v.resourceId;
            }
            if (v.type == TypedValue.TYPE_REFERENCE && v.data != 0) {
                return v.data;
            }
            return v.data == 0 ? PARENT_ID : v.data;
        }

        private void readConstraints(Context c, AttributeSet attrs) {
            if (attrs == null) {
                return;
            }
            StandInAttrs a = StandInAttrs.read(c, attrs, NAMES);
            int[] t = new int[NAMES.length];
            try {
                for (int i = 0; i < NAMES.length; i++) {
                    t[i] = target(a, NAMES[i]);
                }
            } finally {
                a.recycle();
            }
            int leftToLeft = t[0], leftToRight = t[1], rightToLeft = t[2], rightToRight = t[3];
            int startToStart = t[4], startToEnd = t[5], endToStart = t[6], endToEnd = t[7];
            int topToTop = t[8], topToBottom = t[9], bottomToTop = t[10], bottomToBottom = t[11];
            int baseline = t[12];

            // horizontal: start side
            boolean startParent = false, endParent = false, startSet = false, endSet = false;
            if (startToStart == PARENT_ID || leftToLeft == PARENT_ID) {
                addRule(startToStart == PARENT_ID ? ALIGN_PARENT_START : ALIGN_PARENT_LEFT);
                startParent = startSet = true;
            } else if (startToStart > 0 || leftToLeft > 0) {
                addRule(startToStart > 0 ? ALIGN_START : ALIGN_LEFT, startToStart > 0 ? startToStart : leftToLeft);
                startSet = true;
            } else if (startToEnd > 0 || leftToRight > 0) {
                addRule(startToEnd > 0 ? END_OF : RIGHT_OF, startToEnd > 0 ? startToEnd : leftToRight);
                startSet = true;
            }
            // horizontal: end side
            if (endToEnd == PARENT_ID || rightToRight == PARENT_ID) {
                addRule(endToEnd == PARENT_ID ? ALIGN_PARENT_END : ALIGN_PARENT_RIGHT);
                endParent = endSet = true;
            } else if (endToEnd > 0 || rightToRight > 0) {
                addRule(endToEnd > 0 ? ALIGN_END : ALIGN_RIGHT, endToEnd > 0 ? endToEnd : rightToRight);
                endSet = true;
            } else if (endToStart > 0 || rightToLeft > 0) {
                addRule(endToStart > 0 ? START_OF : LEFT_OF, endToStart > 0 ? endToStart : rightToLeft);
                endSet = true;
            }
            if (startSet && endSet) {
                if (width == MATCH_CONSTRAINT) {
                    width = MATCH_PARENT;
                } else if (startParent && endParent) {
                    removeRule(ALIGN_PARENT_START);
                    removeRule(ALIGN_PARENT_LEFT);
                    removeRule(ALIGN_PARENT_END);
                    removeRule(ALIGN_PARENT_RIGHT);
                    addRule(CENTER_HORIZONTAL);
                }
            } else if (width == MATCH_CONSTRAINT) {
                width = WRAP_CONTENT;
            }

            // vertical
            boolean topParent = false, bottomParent = false, topSet = false, bottomSet = false;
            if (baseline > 0) {
                addRule(ALIGN_BASELINE, baseline);
                topSet = true;
            } else if (topToTop == PARENT_ID) {
                addRule(ALIGN_PARENT_TOP);
                topParent = topSet = true;
            } else if (topToTop > 0) {
                addRule(ALIGN_TOP, topToTop);
                topSet = true;
            } else if (topToBottom > 0) {
                addRule(BELOW, topToBottom);
                topSet = true;
            }
            if (bottomToBottom == PARENT_ID) {
                addRule(ALIGN_PARENT_BOTTOM);
                bottomParent = bottomSet = true;
            } else if (bottomToBottom > 0) {
                addRule(ALIGN_BOTTOM, bottomToBottom);
                bottomSet = true;
            } else if (bottomToTop > 0) {
                addRule(ABOVE, bottomToTop);
                bottomSet = true;
            }
            if (topSet && bottomSet) {
                if (height == MATCH_CONSTRAINT) {
                    height = MATCH_PARENT;
                } else if (topParent && bottomParent) {
                    removeRule(ALIGN_PARENT_TOP);
                    removeRule(ALIGN_PARENT_BOTTOM);
                    addRule(CENTER_VERTICAL);
                }
            } else if (height == MATCH_CONSTRAINT) {
                height = WRAP_CONTENT;
            }
        }
    }
}
