package at.renrovia.autostrom.data;

import android.content.Context;

/**
 * Builds the repository; the application keeps the one it gets.
 */
public class RepositoryFactory {

    public static Repository get(Context context) {
        return new RepositoryImpl(context);
    }
}
