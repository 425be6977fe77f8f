/*
 * Checks the word query history after a fresh start: twelve distinct queries plus one repeat must
 * leave exactly ten entries, in the same order in memory and in shared preferences under
 * ci_query_history.
 */
package query.history;

import static org.junit.Assert.assertEquals;

import app.storage.SpManager;

import com.synotra.zucizaoju.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import query.history.ci.CiQueryHistory;
import query.history.ci.SaveCiQueryRunnable;

@RunWith(RobolectricTestRunner.class)
public class QueryHistoryTest {

    @Before
    public void freshInstall() throws Exception {
        StandInServer.use();
        // Dropping the cached instance keeps any history object from an earlier test out of this
        // one.
        CiQueryHistory.instance = null;
    }

    @Test
    public void keepsTheTenNewestQueriesAndStoresThem() {
        for (int i = 1; i <= 12; i++) {
            new SaveCiQueryRunnable("q" + i).run();
        }
        // Re-saving q5 must not move it: after q1 to q12, the oldest two (q1, q2) are gone and q5
        // keeps its place between q4 and q6.
        new SaveCiQueryRunnable("q5").run();
        ArrayList<String> expected = new ArrayList<>(Arrays.asList("q3", "q4", "q5", "q6", "q7", "q8", "q9", "q10", "q11", "q12"));
        assertEquals(expected, new ArrayList<>(CiQueryHistory.getInstance().history));
        assertEquals(expected, new ArrayList<>(SpManager.getStringLinkedHashSet("ci_query_history")));
    }
}
