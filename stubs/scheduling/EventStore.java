// Stand-in for the datatransport event store scheduling.EventStore: its clocks, configuration and schema.
package scheduling;

import concurrency.ThreadPool;
import persistence.SchemaManager;
import persistence.TaskState;
import store.StoreConfig;

public class EventStore {
	public final ThreadPool wallClock;
	public final ThreadPool uptimeClock;
	public final StoreConfig config;
	public final SchemaManager schema;
	public final TaskState storeConfig;

	public EventStore(ThreadPool wallClock, ThreadPool uptimeClock, StoreConfig config, SchemaManager schema, TaskState storeConfig) {
		this.wallClock = wallClock;
		this.uptimeClock = uptimeClock;
		this.config = config;
		this.schema = schema;
		this.storeConfig = storeConfig;
	}
}
