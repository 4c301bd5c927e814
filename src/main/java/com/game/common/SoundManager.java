/*
 * Wraps the shared cocos2d SoundEngine, tied to the director's activity, for looping music and
 * one-shot effects. The constructor sets both volumes to full, and initialize must run before
 * playback so the assets are preloaded.
 */
package com.game.common;

import dragon.hd.R;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

public class SoundManager {

	public SoundManager(){
		setEffectMute(false);
		setMute(false);
	}
	
	public void initialize(){
		SoundEngine.sharedEngine().preloadSound(CCDirector.sharedDirector().getActivity(), R.raw.anxia_caidan);
		SoundEngine.sharedEngine().preloadSound(CCDirector.sharedDirector().getActivity(), R.raw.anxia_xuanguan);
		
		// Preloads as an effect every raw resource ID from bj_baitian through yx_guolizhuan
		// inclusive, so any sound whose generated ID falls in that range gets loaded.
		for(int isound=R.raw.bj_baitian;isound<=R.raw.yx_guolizhuan;isound++){
			SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), isound);
		}
	}
	
	public void release(){
		SoundEngine.sharedEngine().realesAllSounds();
	}
	
	/**
	 * Reads only the music volume, so muting effects alone does not change the result.
	 */
	public boolean isMute(){
		return SoundEngine.sharedEngine().getSoundsVolume() == 0;
	}

	public void playEffect(int nId){
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), nId);
	}
	
	public void playSound(int nId){
		// The true flag makes the music loop.
		SoundEngine.sharedEngine().playSound(CCDirector.sharedDirector().getActivity(), nId, true);
	}
	
	public void setEffectMute(boolean bMute){
		if(bMute)
			SoundEngine.sharedEngine().setEffectsVolume(0);
		else
			SoundEngine.sharedEngine().setEffectsVolume(1);
	}

	public void setMute(boolean bMute){
		if(bMute)
			SoundEngine.sharedEngine().setSoundVolume(0);
		else
			SoundEngine.sharedEngine().setSoundVolume(1);
	}

}
