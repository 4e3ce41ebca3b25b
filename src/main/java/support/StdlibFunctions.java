/*
 * Joins a context element into a context set and tests whether an int lies in a range. plus reads
 * the context as a single element or as a Combined list, and builds a new Combined with the
 * element in front only when no existing element has the same key.
 */
package support;

import context.ContextElement;
import context.ContextSet;

import java.util.ArrayList;
import java.util.List;

import ranges.ValueRange;

import reflect.Intrinsics;

public final class StdlibFunctions {
    private StdlibFunctions() {
    }

    /**
     * The element joined with the context. The context's own elements win, so an element whose key
     * the context already holds gives the context; an empty context gives the element.
     */
    public static ContextSet plus(ContextElement element, ContextSet context) {
        List<ContextElement> elements = new ArrayList<>();
        // Any other ContextSet type adds no elements, so it is handled like an empty context and
        // the element alone is returned.
        if (context instanceof ContextElement) {
            elements.add((ContextElement) context);
        } else if (context instanceof Combined) {
            // The elements are copied into a new list, so the insert below never changes the
            // Combined that was passed in.
            elements.addAll(((Combined) context).elements);
        }
        if (elements.isEmpty()) {
            return element;
        }
        for (ContextElement own : elements) {
            if (Intrinsics.areEqual(own.getKey(), element.getKey())) {
                return context;
            }
        }
        elements.add(0, element);
        return new Combined(elements);
    }

    public static boolean contains(int value, ValueRange range) {
        return range.contains(value);
    }

    // A context of several elements with distinct keys
    public static final class Combined implements ContextSet {
        public final List<ContextElement> elements;

        Combined(List<ContextElement> elements) {
            this.elements = elements;
        }
    }
}
