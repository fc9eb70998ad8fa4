package calnelix

import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt

/** Keeps the editor activity for the editor's helpers. */
class CalnelixHelper(val activity: CalnelixPhotoActivityKt)
