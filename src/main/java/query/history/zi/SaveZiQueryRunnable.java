/*
 * Appends one query to the zi history and trims it to the 10 most recently added entries. It then
 * writes the set back under the same key, all while holding the shared instance's lock.
 */
package query.history.zi;

import app.storage.SpManager;

import java.util.LinkedHashSet;

public final class SaveZiQueryRunnable implements Runnable {
    public final String query;

    public SaveZiQueryRunnable(String query) {
        this.query = query;
    }

    @Override
    public final void run() {
        String query = this.query;
        ZiQueryHistory queryHistory = ZiQueryHistory.getInstance();
        synchronized (queryHistory) {

            // Adding a query already present leaves the set and its order unchanged, since
            // LinkedHashSet keeps the first insertion position.
            queryHistory.history.add(query);

            // 只保留最近的 10 条
            if (queryHistory.history.size() > 10) {
                String[] keySets = queryHistory.history.toArray(new String[]{});
                LinkedHashSet<String> newHistory = new LinkedHashSet<>(10);
                // With 11 entries the loop copies indexes 1 to 10, dropping the oldest entry at
                // index 0.
                for (int i = queryHistory.history.size() - 10; i < queryHistory.history.size(); ++i) {
                    newHistory.add(keySets[i]);
                }
                queryHistory.history = newHistory;
            }

            SpManager.putObject("zi_query_history", queryHistory.history);
        }
    }
}
