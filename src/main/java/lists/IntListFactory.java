package lists;

import java.util.ArrayList;
import java.util.List;

public final class IntListFactory {
    private IntListFactory() {
    }

    /**
     * The pieces of a text that holds no separator: the text alone.
     */
    public static List<String> split(String text) {
        List<String> list = new ArrayList<>(1);
        list.add(text);
        return list;
    }
}
