// Stand-in for the datatransport event batch type events.EventBatch.
package events;

public class EventBatch {
}
