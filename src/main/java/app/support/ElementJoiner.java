/*
 * Fold step that joins coroutine context elements into one comma-separated string: the first
 * element becomes the whole text, and each later one is appended after ", ".
 */
package app.support;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ElementJoiner extends Lambda implements Function2 {

    public static final ElementJoiner INSTANCE = new ElementJoiner();

    @Override
    public Object invoke(Object acc, Object element){
        String acc2 = (String) acc;
        Element element2 = (Element) element;
        Intrinsics.checkNotNullExpressionValue(acc2, "acc");
        Intrinsics.checkNotNullExpressionValue(element2, "element");
        // Example: "" with A gives "A", then "A" with B gives "A, B".
        return acc2.length() == 0 ? element2.toString() : (acc2) + ", " + element2;
    }

    public ElementJoiner() {
        super(2);
    }

}
