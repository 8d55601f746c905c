/*
 * Holds static tables of drawable ids that the activities index by position. The letter tables run
 * A to Z with 26 entries each and pair up by index, matching a small icon with the big picture of
 * the same word. The animal tables likewise pair small and big images of the same animal, 11 per
 * table. AnimalsActivity turns big-animal entry names into spoken words, so those entries must
 * keep a three-character prefix such as "ab_" followed by the word, with underscores for spaces.
 */
package com.misatix.kidslearning;

import com.misatix.kidslearning.free.R;

public class ImageResource {
	
	/**
	 * Thumbnails for the letters grid; index i shows the same word as index i in
	 * lettersBigImagesId.
	 */
	static Integer[] lettersSmallImagesId={ 
	R.drawable.ic_aye_for_apple,    R.drawable.ic_b_for_ball, 	 R.drawable.ic_c_for_car, 
	R.drawable.ic_d_for_duck, 		R.drawable.ic_e_for_elephant, R.drawable.ic_f_for_fish,
	R.drawable.ic_g_for_gift,		R.drawable.ic_h_for_house, 	 R.drawable.ic_i_for_ice_cream, 
	R.drawable.ic_j_for_jester, 	R.drawable.ic_k_for_kite, 	 R.drawable.ic_l_for_letter,
	R.drawable.ic_m_for_moon, 		R.drawable.ic_n_for_nest, 	 R.drawable.ic_o_for_orange, 
	R.drawable.ic_p_for_pumpkin,    R.drawable.ic_q_for_question,R.drawable.ic_r_for_rose,
    R.drawable.ic_s_for_sun, 		R.drawable.ic_t_for_tree, 	 R.drawable.ic_u_for_umbrella, 
    R.drawable.ic_v_for_van, 		R.drawable.ic_w_for_watch,   R.drawable.ic_x_for_xylophone, 
    R.drawable.ic_y_for_yacht,      R.drawable.ic_z_for_zebra };
	
	public static Integer[] lettersBigImagesId={ 
	R.drawable.le_apple,    R.drawable.le_ball, 	 R.drawable.le_car, 
	R.drawable.le_duck, 	R.drawable.le_elephant,  R.drawable.le_fish,
	R.drawable.le_gift,		R.drawable.le_house, 	 R.drawable.le_ice_cream, 
	R.drawable.le_jester, 	R.drawable.le_kite, 	 R.drawable.le_letter,
	R.drawable.le_moon, 	R.drawable.le_nest, 	 R.drawable.le_orange, 
	R.drawable.le_pumpkin,  R.drawable.le_question,  R.drawable.le_rose,
    R.drawable.le_sun, 		R.drawable.le_tree, 	 R.drawable.le_umbrella, 
    R.drawable.le_van, 		R.drawable.le_watch,     R.drawable.le_xylophone, 
    R.drawable.le_yacht,    R.drawable.le_zebra };
	
	/**
	 * Large pictures for the first animal gallery; the order lines up by index with
	 * smallAnimalImage1.
	 */
	static Integer[] bigAnimalImage1 = { R.drawable.ab_antelope, R.drawable.ab_cat, R.drawable.ab_cow, R.drawable.ab_deer, R.drawable.ab_dog,
        R.drawable.ab_duck,  R.drawable.ab_fish, R.drawable.ab_fox, R.drawable.ab_goose, R.drawable.ab_hen, R.drawable.ab_horse };
	
	/**
	 * Large pictures for the second animal gallery; the order lines up by index with
	 * smallAnimalImage2.
	 */
	static Integer[] bigAnimalImage2 = { R.drawable.ab_kangaroo, R.drawable.ab_koala, R.drawable.ab_leopard, R.drawable.ab_lion, R.drawable.ab_chimp, R.drawable.ab_panda,
        R.drawable.ab_rhinoceros,  R.drawable.ab_sheep, R.drawable.ab_squirrel, R.drawable.ab_tiger, R.drawable.ab_zebra};
	
	public static Integer[] smallAnimalImage1 = { R.drawable.as_antelope, R.drawable.as_cat, R.drawable.as_cow, R.drawable.as_deer, R.drawable.as_dog,
        R.drawable.as_duck,  R.drawable.as_fish, R.drawable.as_fox, R.drawable.as_goose, R.drawable.as_hen, R.drawable.as_horse };
	
	public static Integer[] smallAnimalImage2 = { R.drawable.as_kangaroo, R.drawable.as_koala, R.drawable.as_leopard, R.drawable.as_lion, R.drawable.as_chimp, R.drawable.as_panda,
        R.drawable.as_rhinoceros,  R.drawable.as_sheep, R.drawable.as_squirrel, R.drawable.as_tiger, R.drawable.as_zebra};
}
