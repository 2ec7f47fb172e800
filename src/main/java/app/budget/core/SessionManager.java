package app.budget.core;

import fun.code.income.money.greendao.model.User;

/**
 * Keeps the signed-in user of this process: their currency, wallet sum, settings and categories.
 */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    public final User user = new User();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public User getUser() {
        return user;
    }
}
