package app.titlebar

import com.fenleza.pinstaphoto.databinding.SaveOptionsBinding

/** The save options' title bar. */
class TitleBarHolder(val binding: SaveOptionsBinding.TitleBar)
