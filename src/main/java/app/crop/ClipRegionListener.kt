package app.crop

/** The host of the crop screen, told when a clip is applied or dropped. */
interface ClipRegionListener
