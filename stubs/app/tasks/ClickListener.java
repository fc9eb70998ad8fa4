// Stand-in for the library listener type app.tasks.ClickListener handed to FolderTask.
package app.tasks;

public interface ClickListener {
}
