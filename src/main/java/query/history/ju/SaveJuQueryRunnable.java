/*
 * Appends one query to the ju history, trims it to the 10 most recently added entries and persists
 * the set under the same key, all inside the shared instance's lock.
 */
package query.history.ju;

import app.storage.SpManager;

import java.util.LinkedHashSet;

public final class SaveJuQueryRunnable implements Runnable {
    public final String query;

    public SaveJuQueryRunnable(String query) {
        this.query = query;
    }

    @Override
    public void run() {
        JuQueryHistory queryHistory = JuQueryHistory.getInstance();
        synchronized (queryHistory) {

            // A duplicate query keeps its old position and does not grow the set, as LinkedHashSet
            // ignores repeated adds.
            queryHistory.history.add(query);

            // 只保留最近的 10 条
            if (queryHistory.history.size() > 10) {
                String[] keySets = queryHistory.history.toArray(new String[]{});
                LinkedHashSet<String> newHistory = new LinkedHashSet<>(10);
                // With 11 entries the loop copies indexes 1 to 10, so the oldest entry at index 0
                // is dropped.
                for (int i = queryHistory.history.size() - 10; i < queryHistory.history.size(); ++i) {
                    newHistory.add(keySets[i]);
                }
                queryHistory.history = newHistory;
            }

            SpManager.putObject("ju_query_history", queryHistory.history);
        }
    }
}
