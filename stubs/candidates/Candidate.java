// Stands in for the ranked candidate that location.client.SortComparator (a comparator merged from
// several libraries) orders in kind 1, by ascending rank; the tree gives only that field.
package candidates;

public class Candidate {
    public int rank;
}
