package com.meltarix.davsync.syncframework.model;

import org.dmfs.jems.function.Function;

/**
 * The type of a node. It derives the {@link Id} of an entity of this type from the entity, so entities with the same
 * content get the same id.
 */
public interface Type<T>
{
    Id<T> idOf(T entity);


    /**
     * A {@link Type} with a name. The name is its {@link #toString()}, which goes into stored hash ids, so it must not
     * change.
     */
    final class Named<T> implements Type<T>
    {
        private final String name;
        private final Function<? super T, ? extends Id<T>> idFunction;


        /**
         * A directory type: directories are known by the ids given to them, not by their content.
         */
        public Named(String name)
        {
            this(name, entity -> {
                throw new UnsupportedOperationException(String.format("%s has no content id", name));
            });
        }


        public Named(String name, Function<? super T, ? extends Id<T>> idFunction)
        {
            this.name = name;
            this.idFunction = idFunction;
        }


        @Override
        public Id<T> idOf(T entity)
        {
            return idFunction.value(entity);
        }


        @Override
        public String toString()
        {
            return name;
        }
    }
}
