// Stand-in for the flatbuffers table tables.Table: buffer, position, offset(field).
package tables;

import java.nio.ByteBuffer;

public class Table {
	public Object buffer;
	public int position;

	/** Offset of a field from the table's vtable, or 0 when absent. */
	public int offset(int vtableOffset) {
		ByteBuffer bb = (ByteBuffer) buffer;
		int vtable = position - bb.getInt(position);
		return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
	}
}
