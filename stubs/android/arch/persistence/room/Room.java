/*
 * Stand-in for Room's Room class (android.arch.persistence.room), whose runtime no registry here
 * serves whole. Only what AppModule calls: databaseBuilder(context, class, name)
 * .allowMainThreadQueries().build().
 */
package android.arch.persistence.room;

import android.content.Context;

public class Room {

    public static <T extends RoomDatabase> Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        return new Builder<>(context, klass, name);
    }

    public static class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> klass;
        private final String name;

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public Builder<T> allowMainThreadQueries() {
            return this;
        }

        public T build() {
            try {
                // This stub creates the given class itself through its no-argument constructor,
                // unlike Room, which creates its generated implementation class.
                T database = klass.getDeclaredConstructor().newInstance();
                database.database = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
                return database;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
