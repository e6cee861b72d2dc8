/*
 * Identifies an object by its type plus an ordered sequence of component objects. Equality
 * compares the types and then the sequences element by element. hashCode folds the element hashes
 * over the type's hash, and hashId derives a SHA-1 based id from the type and the elements' string
 * forms.
 */
package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

import org.dmfs.iterables.composite.Zipped;
import org.dmfs.jems.generator.Generator;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.predicate.Predicate;
import org.dmfs.jems.single.elementary.Reduced;

public final class ObjectId<T> implements Id<T>
{
    // appended to both sequences, so sequences of different length never compare equal
    private static final Object testObject = new Object();

    private final Type<T> type;
    private final Iterable<Object> objects;


    public ObjectId(Type<T> type, Iterable<Object> objects)
    {
        this.type = type;
        this.objects = objects;
    }


    public ObjectId(Type<T> type, Object... objects)
    {
        // Varargs keep their order, and order matters: ids (a, b) and (b, a) are not equal.
        this(type, new Seq<>(objects));
    }


    @Override
    public Type<T> type()
    {
        return type;
    }


    @Override
    public HashId hashId()
    {
        // Elements enter the hash id through toString, so elements with equal strings give the
        // same hash id even when they are not equal.
        return new Sha1Id("objectId", type, new Mapped<>(Object::toString, objects));
    }


    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof ObjectId))
        {
            return false;
        }
        else
        {
            ObjectId<?> that = (ObjectId<?>) o;
            // Zipped pairs the two sequences, and the ids differ as soon as one pair is unequal.
            // For example, [a, b] against [a] pairs b with the sentinel and fails.
            return that.type.equals(type) && !new First<Boolean>(
                    new Zipped<Object, Object, Boolean>(
                            new Joined<>(that.objects, testObject),
                            new Joined<>(objects, testObject),
                            Object::equals), (Predicate<Boolean>) Boolean.FALSE::equals).isPresent();
        }
    }


    @Override
    public int hashCode()
    {
        // Example: a type hash of 7 and one element with hash 2 give 7 * 31 + 2 = 219. With no
        // elements, the result is the type's hash.
        return new Reduced<>((Generator<Integer>) () -> type.hashCode(),
                (Integer a, Object b) -> a * 31 + b.hashCode(),
                objects).value();
    }

}
