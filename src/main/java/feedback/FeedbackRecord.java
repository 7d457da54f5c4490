/*
 * Plain record for one feedback message: its time, text, numeric type and whether the user sent
 * it.
 */
package feedback;

public class FeedbackRecord {
    public String time;
    public String content;
    public int type;
    public boolean fromUser;
}
