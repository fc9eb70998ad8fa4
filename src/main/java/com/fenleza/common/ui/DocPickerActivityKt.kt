package com.fenleza.common.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.sheets.FileBrowserFragment
import app.sheets.ParamPathFactory

/**
 * Lets the user pick a folder. The extras (DefaultDirPath, forWrite, showBtnAdd, fileTypesToShow)
 * go to the file browser; the picked folder comes back as "DocFilePathPicked".
 */
class DocPickerActivityKt : AppCompatActivity(), ParamPathFactory {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val root = FrameLayout(this)
		root.id = android.view.View.generateViewId()
		setContentView(root)
		if (savedInstanceState == null) {
			val fragment = FileBrowserFragment()
			fragment.arguments = intent.extras ?: Bundle()
			supportFragmentManager.beginTransaction().add(root.id, fragment, "FileBrowser").commitNow()
		}
	}

	override fun onPathPicked(path: String) {
		setResult(Activity.RESULT_OK, Intent().putExtra("DocFilePathPicked", path))
		finish()
	}
}
