package com.misatix.kidslearning;

/**
 * @input Integer type//size of array. ("for example, if you want 1,2,6,7,5 list,then you will set the randomSize is 5 ") 
 * @output Get A New Random List.("for example, you will get the list like 2,1,5,3,4" )
 * 
 */
public class RandomArray {
	private Integer randomSize;

	public RandomArray(Integer number) {
		setNumber(number);
	}

	/**
	 * Draws values in 0 to size-1 and redraws a duplicate by stepping i back. The result is a
	 * permutation, empty for size 0.
	 */
	public Integer[] getRandomArray(){
		Integer randomList[] = new Integer[randomSize];
		for(int i=0 ; i<randomSize ;i++){
			randomList[i] = getRandomNumber(randomSize);
			for(int j=0 ; j<i ;j++){
				if(randomList[i].equals(randomList[j])){
					i--;
					break;
				}
			}
		}
		
		return randomList;
	}

	private int getRandomNumber(Integer number) {
		return (int)(Math.random()*number);
	}

	public void setNumber(Integer number) {
		this.randomSize = number;
	}

	public Integer getNumber() {
		return randomSize;
	}

}
