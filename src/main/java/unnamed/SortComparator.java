/*
 * Orders stream groups ascending by their sort field; LivePlayerModel uses it to sort the channel
 * list, and the static block creates the one shared instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.app.service.response.RspAllStream;

import java.util.Comparator;

final class SortComparator<T> implements Comparator<T> {
   public static final SortComparator INSTANCE;

   @Override
   public int compare(T first, T second) {
       return this.compareBySort((RspAllStream.DataBean) first, (RspAllStream.DataBean) second);
   }

   public final int compareBySort(RspAllStream.DataBean o1, RspAllStream.DataBean o2) {
      Intrinsics.checkExpressionValueIsNotNull(o1, "o1");
      int sort = o1.getSort();
      Intrinsics.checkExpressionValueIsNotNull(o2, "o2");
      // Example: sort 3 against sort 5 gives -2, so the first group comes earlier.
      return sort - o2.getSort();
   }

   static {
      SortComparator comparator = new SortComparator();
      INSTANCE = comparator;
   }
}
