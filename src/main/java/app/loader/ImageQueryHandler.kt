/*
 * Runs the image picker's folder flow on two handlers. One instance on a worker looper queries
 * MediaStore for the images in a chosen folder. Another on the main looper swaps the folder list
 * and image grid fragments. The worker handles message 6, which carries a folder index, stores the
 * result on the activity's imageList and then posts message 1 to the activity's uiHandler. The UI
 * side resets the UI and adds the grid for message 1, shows the folder list for message 0 and
 * finishes the activity for message 3. Both sides drop every message once the activity is
 * finishing.
 */
package app.loader

import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import app.sheets.FolderListFragment
import app.sheets.ImageGridFragment
import com.fenleza.common.widget.ImageInfoQueried
import com.fenleza.pinstaphoto.ui.CalnelixSingleImagePickerActivityKt
import java.io.File
import java.util.ArrayList
import com.fenleza.pinstaphoto.R

class ImageQueryHandler: Handler {

	/**
	 * init - for mode uiHandler
	 */
	constructor(activity: CalnelixSingleImagePickerActivityKt) : super(Looper.getMainLooper()) {
		// Mode 1 selects the fragment branch of handleMessage, which runs here on the main looper.
		mode = 1
		mainActivity = activity
	}

	/**
	 * init - for the worker looper
	 */
	constructor(activity: CalnelixSingleImagePickerActivityKt, looper: Looper) : super(looper) {
		// Mode 0 selects the query branch. It runs on the looper passed in, so the MediaStore
		// query stays off the main thread when that looper belongs to a background thread.
		mode = 0
		mainActivity = activity
	}

	//
	val mode: Int
	//
	val mainActivity: CalnelixSingleImagePickerActivityKt

	/**
	 * handleMessage(Message)
	 */
	override fun handleMessage(msg: Message) {
		when (mode) {
			0 -> {
				if (!mainActivity.isFinishing) {
					super.handleMessage(msg)

					when (msg.what) {
						6 -> {
							var position= 0

						val obj = msg.obj
						// The folder index arrives in msg.obj; a missing or non-Int obj falls back
						// to the first folder.
						if (obj is Int) position = obj

						val manager = mainActivity.mManager
						val context = mainActivity.context()

						val imgList: ArrayList<ImageInfoQueried>

						//the folder key changed its meaning from Q on
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
							/***********************************************/
							/**
							 * for sdk >= Q, the folder key is the bucket id
							 */
							val key = manager.folderList!![position].key

							/**
							 * query images now
							 */
							imgList = ArrayList<ImageInfoQueried>()

							// Only the id and the orientation are read; each image URI is rebuilt
							// from the id below.
							val columns = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.ORIENTATION)
							var imgCursor: Cursor? = null
							try {
								val extEXTERNAL_CONTENT_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
								// An exact bucket_id match returns only the images directly in
								// that bucket, so this branch needs no sub-folder filter, unlike
								// the path match below.
								val selection = "bucket_id=?"
								// Sorted newest first by DATE_MODIFIED. A failed query is logged
								// and leaves imgCursor null, which hands an empty list to the UI.
								imgCursor = context.contentResolver.query(extEXTERNAL_CONTENT_URI, columns, selection, arrayOf(key), MediaStore.Images.Media.DATE_MODIFIED + " DESC")
							} catch (e: Exception) {
								e.printStackTrace()
							}
							if (imgCursor != null) {
								val countImg = imgCursor.count
								// An empty result still reaches the UI below, as an empty list.
								if (countImg == 0) {
									imgCursor.close()
								} else {
									// An exception while iterating ends the loop, and the images
									// already added are still delivered. The same holds in the
									// path branch.
									try {
										while (imgCursor.moveToNext()) {
											val thumbId: String = imgCursor.getString(imgCursor.getColumnIndex(MediaStore.Images.Media._ID))
											val orientation = imgCursor.getInt(imgCursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION))

											val baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
											val contentUri = Uri.withAppendedPath(baseUri, thumbId)

											imgList.add(ImageInfoQueried(
													contentUri,
													orientation
											))
										}
									} catch (e: Exception) {
									}

									imgCursor.close()
								}
							}
							//the end of for SDK >= Q
						} else {
							/***********************************************/
							/**
							 * for sdk < Q, the folder key is the folder path
							 */
							val key = manager.folderList!![position].key

							/**
							 * query images now
							 */
							imgList = ArrayList<ImageInfoQueried>()

							val columns = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.ORIENTATION)
							var imgCursor: Cursor? = null
							try {
								val extEXTERNAL_CONTENT_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
								// The %key% pattern matches the key anywhere in the path, so it
								// also returns images in sub folders and in other folders whose
								// paths contain the key; the loop below narrows the rows down.
								imgCursor = context.contentResolver.query(extEXTERNAL_CONTENT_URI, columns, MediaStore.Images.Media.DATA + " LIKE ?", arrayOf("%$key%"), MediaStore.Images.Media.DATE_MODIFIED + " DESC")
							} catch (e: Exception) {
								e.printStackTrace()
							}
							if (imgCursor != null) {
								val countImg = imgCursor.count
								if (countImg == 0) {
									imgCursor.close()
								} else {
									//the folder path ending with the separator
									val folderPath = if (!key.endsWith(File.separator)) key + File.separator
									else key


									try {
										while (imgCursor.moveToNext()) {
											val data: String = imgCursor.getString(imgCursor.getColumnIndex(MediaStore.Images.Media.DATA))

											// Only paths under the folder path with its trailing
											// separator are kept. For example, key /sdcard/DCIM
											// becomes /sdcard/DCIM/, so /sdcard/DCIMx/a.jpg is
											// skipped.
											if (data.startsWith(
														folderPath
												)
											) {
												// The path starts with the key, so indexOf(key) is 0
												// and the rest is whatever follows the folder path.
												// For example, /sdcard/DCIM/Camera/a.jpg leaves
												// Camera/a.jpg, and its separator marks a sub
												// folder.
												val subString = data.substring(data.indexOf(key) + folderPath.length)

												// skip images in sub folders
												if (subString.contains(
															File.separator
													)) {
													continue
												}

												val thumbId: String = imgCursor.getString(imgCursor.getColumnIndex(MediaStore.Images.Media._ID))
												val orientation = imgCursor.getInt(imgCursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION))

												val baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
												val contentUri = Uri.withAppendedPath(baseUri, thumbId)

												imgList.add(ImageInfoQueried(
														contentUri,
														orientation
												))
											} else {
												continue
											}
										}
									} catch (e: Exception) {
										e.printStackTrace()
									}

									imgCursor.close()
								}
							}
						}

							//2. notify ui to work
							mainActivity.imageList = imgList

							// imageList is assigned before the message is sent, so the UI side
							// reads the new list when it handles message 1.
							val uiHandler = mainActivity.uiHandler
							uiHandler.sendMessage(Message.obtain(uiHandler, 1))

						}
					}
				}
			}
			else -> {
				if (!mainActivity.isFinishing) {
					super.handleMessage(msg)

					when (msg.what) {
						0 -> {
							val isPro = mainActivity.isPro

							// Message 0 puts a new FolderListFragment with the isPro flag into the
							// folder list container.
							val f = FolderListFragment().apply {
								arguments = Bundle().apply { putBoolean("isPro", isPro) }
							}
							mainActivity.replaceFragment(R.id.folder_list_container, f, "TagFolderList")

							mainActivity.resetUi()
						}
						1 -> {
							// Message 1 resets the UI first, then adds an ImageGridFragment
							// labelled with the current folder name, with 4 columns and the isPro
							// flag.
							mainActivity.resetUi()

							val buttonLabel = mainActivity.mFolderName

							val isPro = mainActivity.isPro

							val f = ImageGridFragment().apply {
								arguments = (Bundle().apply {
									putString("mainLabel", buttonLabel)
									putInt("columnNumber", 4)
									putBoolean("isPro", isPro)
								})
							}
							mainActivity.addFragment(R.id.image_grid_container, f, "TagImageGrid")
						}
						3 -> {
							mainActivity.finish()
						}
					}
				}
			}
		}
	}

}
