/*
 * One comparator whose kind chooses the type it compares. Each branch casts both arguments to that
 * type, so other objects cause a ClassCastException. Kind 0 orders ActivityTransitions by activity
 * type and then transition type. Kind 1 orders Candidates by rank, kind 2 orders Longs
 * numerically, and kind 3 uses natural Comparable order. Any other kind orders puzzle Areas by
 * top, then left.
 */
package location.client;

import candidates.Candidate;
import com.google.android.gms.common.internal.Preconditions;
import com.xiaopo.flying.puzzle.Area;

import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }
    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            // default is listed first, but Java only takes it for kinds other than 0 to 3.
            default:
                // Lower top comes first; equal tops fall back to left. E.g. (top 10, left 5) comes
                // before (top 10, left 20), which comes before (top 12, left 0).
                return ((Area) o1).top() < ((Area) o2).top() ? -1
                        : ((Area) o1).top() == ((Area) o2).top() ?
                            (((Area) o1).left() < ((Area) o2).left() ? -1
                                : (((Area) o1).left() == ((Area) o2).left() ? 0 : 1))
                            : 1;
            case 1:
                // A lower rank sorts first, e.g. ranks 3 and 7 give 3 - 7 = -4, so o1 comes first.
                return ((Candidate)o1).rank - ((Candidate)o2).rank;
            case 2:
                return Long.compare((Long) o1, (Long) o2);
            case 3:
                return ((Comparable)o1).compareTo(o2);
            case 0:
                ActivityTransition transitionOne = (ActivityTransition)o1;
                ActivityTransition transitionTwo = (ActivityTransition)o2;
                Preconditions.checkNotNull(transitionOne);
                Preconditions.checkNotNull(transitionTwo);
                // Orders by activity type first, then by transition type, both ascending; the checks
                // above reject nulls.
                return transitionOne.getActivityType() != transitionTwo.getActivityType()
                    ? (transitionOne.getActivityType() < transitionTwo.getActivityType() ? -1 : 1)
                    : (transitionOne.getTransitionType() == transitionTwo.getTransitionType() ? 0 : (transitionOne.getTransitionType() < transitionTwo.getTransitionType() ? -1 : 1));
        }
    }
}
