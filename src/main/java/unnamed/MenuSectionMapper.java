/*
 * Converts a menu detail response into a list of media items for an RxJava map step. The parsing
 * itself is handed to ContentMapper.
 */
package unnamed;

import io.reactivex.functions.Function;
import com.app.service.response.RspMenuDetail;

import java.util.ArrayList;

final class MenuSectionMapper<T, R> implements Function {
    public static final MenuSectionMapper INSTANCE = new MenuSectionMapper();

    public final ArrayList<MediaItem> toSections(RspMenuDetail rspMenuDetail) {
        // Returns null unless the response, its data list and the first entry's sections are all
        // non-null and non-empty. Only the first data entry is checked, but the whole response is
        // passed to the parser.
        boolean hasData = rspMenuDetail != null && rspMenuDetail.getData() != null && rspMenuDetail.getData().size() > 0;
        if (hasData) {
            boolean isValid = rspMenuDetail.getData().get(0).getSections() != null && rspMenuDetail.getData().get(0).getSections().size() > 0;
            if (isValid) {
                ContentMapper mapper = ContentMapper.INSTANCE;
                return mapper.parseMenuItems(rspMenuDetail);
            }
        }

        return null;
    }

    /**
     * Raw Function entry point. The input is cast to RspMenuDetail, so any other type fails with
     * ClassCastException.
     */
    @Override
    public Object apply(Object value) {
        return toSections((RspMenuDetail) value);
    }

}
