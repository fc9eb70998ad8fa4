package app.crop

/** Told when the crop view is touched; it tells the crop screen that the user changed the clip. */
interface CategoryPickerListener
