package unnamed;

import java.util.Arrays;

public final class ArraySetBuilder extends ArrayBuilder {
    public final NaturalOrdering comparator;

    public ArraySetBuilder() {
        super(4);
        this.comparator = NaturalOrdering.INSTANCE;
    }

    public final RegularImmutableSortedSet build() {
        Object[] objArr = this.elements;
        int i = this.size;
        NaturalOrdering comparator2 = this.comparator;
        RegularImmutableSortedSet regularImmutableSortedSet;
        if (i == 0) {
            if (NaturalOrdering.INSTANCE == comparator2) {
                regularImmutableSortedSet = RegularImmutableSortedSet.EMPTY;
            } else {
                regularImmutableSortedSet = new RegularImmutableSortedSet(RegularImmutableList.EMPTY, comparator2);
            }
        } else {
            ArrayUtils.checkElementsNotNull(i, objArr);
            Arrays.sort(objArr, 0, i, this.comparator);
            // Drop duplicates from the sorted range in place
            int i2 = 1;
            for (int i3 = 1; i3 < i; i3++) {
                Object obj = objArr[i3];
                if (!(this.comparator.compare(obj, objArr[i2 - 1]) == 0)) {
                    objArr[i2] = obj;
                    i2++;
                }
            }
            Arrays.fill(objArr, i2, i, (Object) null);
            Object[] contents = i2 < objArr.length / 2 ? Arrays.copyOf(objArr, i2) : objArr;
            regularImmutableSortedSet = new RegularImmutableSortedSet(ImmutableList.ofArray(i2, contents), this.comparator);
        }
        this.size = regularImmutableSortedSet.list.size();
        this.copyRequired = true;
        return regularImmutableSortedSet;
    }
}
