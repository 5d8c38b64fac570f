/*
 * Computes one seller's capital-gains tax on land and fills display strings with the results. A
 * caller builds a CalLand with the constructor, calls doCal once, then reads the dN numeric fields
 * and the sValN strings that pair with the fixed sNameN labels. doCal derives the holding period
 * from the two dates. That period picks the long-term deduction rate through
 * getSpecialDeduction30in15Year, and the rate and progressive deduction through getTaxRate and
 * getTaxRateNextRemove. It then chains gain, income, tax base, tax, local tax, total and net
 * result.
 */
package com.dranerel.transtax.vo;

import com.dranerel.transtax.Utils;

import java.text.DecimalFormat;
import java.text.ParseException;

public class CalLand {
	public String 	kindObject = "토지";
	public String 	sellDate = "";
	public String 	buyDate = "";
	/**
	 * The org fields keep the inputs as given, while d2SellPrice, d3BuyPrice and d4TotalCost are
	 * halved in place by doCal for two owners.
	 */
	public double 	orgSellPrice = 0;
	public double 	orgSellCost = 0;
	public double 	orgBuyPrice = 0;
	public double 	orgBuyCost = 0;
	public double 	d2SellPrice = 0;
	public double 	d3BuyPrice = 0;
	public double 	d4TotalCost = 0;
	public double 	d5SellDiff = 0;
	public double 	d6SpecialRemove = 0;
	public double 	d6SpecialRemoveRate = 0;
	public double 	d7Income = 0;
	public double 	d8Remove250 = 0;
	public double 	d9TaxStandard = 0;
	public double 	d10TaxRate = 0;
	public double 	d101NujinGongje = 0;
	public double 	d11ResultTax = 0;
	public double 	d12JiKyoTax = 0;
	public double 	d13TotalSum = 0;
	public double 	d14NetIncome = 0;
	public String 	sName1 = "조건";
	public String 	sName2 = "양도가액";
	public String 	sName3 = "취득가액";
	public String 	sName4 = "필요경비";
	public String 	sName5 = "양도차익";
	public String 	sName6 = "장기보유특별공제";
	public String 	sName61 = "공제율";
	public String 	sName7 = "양도소득금액";
	public String 	sName8 = "기본공제액";
	public String 	sName9 = "과세표준";
	public String 	sName10 = "세율";
	public String 	sName101 = "누진공제";
	public String 	sName11 = "산출세액";
	public String 	sName12 = "지방소득세";
	public String 	sName13 = "세금합계";
	public String 	sName14 = "손익";
	public String 	sVal1 = "";
	public String 	sVal2 = "";
	public String 	sVal3 = "";
	public String 	sVal4 = "";
	public String 	sVal5 = "";
	public String 	sVal6 = "";
	public String 	sVal61 = "";
	public String 	sVal7 = "";
	public String 	sVal8 = "";
	public String 	sVal9 = "";
	public String 	sVal10 = "";
	public String 	sVal101 = "";
	public String 	sVal11 = "";
	public String 	sVal12 = "";
	public String 	sVal13 = "";
	public String 	sVal14 = "";
	/**
	 * Only the value 2 halves the amounts; the label in sVal1 treats every value other than 1 as a
	 * joint share.
	 */
	public int 		ownerQty = 1;
	public boolean 	bNotBusiness = false;	//비사업용토지
	public boolean 	bRemove250;

	// constructor
	public CalLand () {}
	
	/**
	 * Selling and buying costs are added into d4TotalCost at once, so 1,000,000 and 3,000,000 give
	 * 4,000,000.
	 */
	public CalLand (String kind, String selldate, double sell_price, double sell_cost,
			String buydate, double buy_price, double buy_cost, 
			int owner, boolean remove250, boolean notbusi) {
		kindObject = kind;
		orgSellPrice = sell_price;
		orgSellCost = sell_cost;
		orgBuyPrice = buy_price;
		orgBuyCost = buy_cost;
		sellDate = selldate;
		d2SellPrice = sell_price;
		buyDate = buydate;
		d3BuyPrice = buy_price;
		d4TotalCost = sell_cost + buy_cost;
		ownerQty = owner;
		bRemove250 = remove250;
		bNotBusiness = notbusi;
	}
	
	/**
	 * Returns an empty string on success, or a message when the holding period is not positive, in
	 * which case no field is changed. Amounts are halved in place, so calling it twice on a
	 * two-owner instance halves them twice.
	 */
	public String doCal () throws ParseException {
		// 다 합치기 전에 정리
		long lHold = Utils.getDifferDays(buyDate, sellDate) - Utils.getYundalCount(buyDate, sellDate);
		// Holding days are the Utils.getDifferDays result minus Utils.getYundalCount for the same
		// two dates.
		if ( lHold <= 0 )
			return "취득일 양도일 날짜를 확인하세요";
		// Years as a fraction, e.g. 2,008 days gives about 5.5 years.
		double dHold = lHold / 365d;
		
		// 비사업용토지 2년 이상 보유 시 가산세율
		double addRate = 0d;
		// Applies only when kindObject equals the default label; a non-business holding of 3 years
		// in the 24% bracket is then taxed at 34%.
		if ( kindObject.equals("토지") && bNotBusiness && dHold >= 2 )
			addRate = 0.1d;
		
		if ( ownerQty == 2 ) {
			d2SellPrice = d2SellPrice / 2d;
			d3BuyPrice = d3BuyPrice / 2d;
			d4TotalCost = d4TotalCost / 2d;
		}
		
			
		// Without the flag the basic deduction stays at its initial 0.
		if ( bRemove250 )
			d8Remove250 = 2500000;
		
		// 모두 값이 있으니까 다 합쳐버리자  -----------------------------------
		// 2. 양도차익
		d5SellDiff = d2SellPrice - d3BuyPrice - d4TotalCost;
		
		// 3. 장기보유특별공제
		d6SpecialRemoveRate = getSpecialDeduction30in15Year(dHold);
		// A loss gives a negative deduction here, but the tax base below is clamped to 0 anyway.
		d6SpecialRemove = d5SellDiff * d6SpecialRemoveRate;
		
		// 4. 양도소득금액
		d7Income = d5SellDiff - d6SpecialRemove;
		
		// 6. 과세표준 = if 양도차익 <= 0 or 양도소득금액 < 기본공제  0  elseif 양도소득금액 - 기본공제
		d9TaxStandard = (d7Income - d8Remove250);
		// Clamps to 0 both for a loss and when income is below the basic deduction, e.g. 2,000,000
		// income minus 2,500,000 gives 0 rather than -500,000.
		if (d5SellDiff <= 0 || d9TaxStandard < 0)
			d9TaxStandard = 0;
		
		// 7. 세율 및 누진공제
		d10TaxRate = getTaxRate(d9TaxStandard, dHold) + addRate;
		// Under two years a flat rate from getTaxRate applies with no progressive deduction.
		// Example at 5.5 years, no surcharge and a 50,000,000 base: 50,000,000 × 0.24 − 5,220,000
		// = 6,780,000 tax, 678,000 local tax, 7,458,000 total.
		if ( dHold < 2 )
			d101NujinGongje = 0;
		else 
			d101NujinGongje = getTaxRateNextRemove(d9TaxStandard);
		
		
		// 8. 산출세액 = (과세표준 x 세율%) - 누진공제
		d11ResultTax = d9TaxStandard * d10TaxRate - d101NujinGongje;
		
		// 9. 지방소득세 = 산출세액 x 10%
		d12JiKyoTax = d11ResultTax * 0.1d;
		
		// 10. 세금합계
		d13TotalSum = d11ResultTax + d12JiKyoTax;
		
		// 11. 손익
		d14NetIncome = d5SellDiff - d13TotalSum;
		
		
		// String set
		DecimalFormat df = new DecimalFormat("#,###");

		if ( ownerQty == 1 )
			sVal1 = "단독명의 양도세";
		else 
			sVal1 = "공동명의 중 1인분 양도세";
		
		// "#,###" rounds to whole won and groups thousands, so 1234567.8 becomes "1,234,568".
		sVal2 = df.format(d2SellPrice) + "원";
		sVal3 = df.format(d3BuyPrice) + "원";
		sVal4 = df.format(d4TotalCost) + "원";
		sVal5 = df.format(d5SellDiff) + "원";
		sVal6 = df.format(d6SpecialRemove) + "원";
		
		String strVal = String.format("%.1f", dHold);
		// For 5.5 years at a 10% rate this reads "5.5년보유,10.0%".
		sVal61 = strVal + "년보유,"  + String.format("%.1f", d6SpecialRemoveRate * 100) + "%";
		sVal7 = df.format(d7Income) + "원";
		sVal8 = df.format(d8Remove250) + "원";
		sVal9 = df.format(d9TaxStandard) + "원";	
		// With the surcharge the base and added rates are shown apart, e.g. "24.0+10.0%", while
		// d10TaxRate holds their sum.
		if ( addRate > 0d )
			sVal10 = String.format("%.1f", getTaxRate(d9TaxStandard, dHold) * 100) + 
				"+" + String.format("%.1f", addRate * 100) + "%";
		else
			sVal10 = String.format("%.1f", d10TaxRate * 100) + "%";
		
		sVal101 = "(-) " + df.format(d101NujinGongje) +"원";
		
		sVal11 = df.format(d11ResultTax) + "원";
		sVal12 = df.format(d12JiKyoTax) + "원";
		sVal13 = df.format(d13TotalSum) + "원";
		sVal14 = df.format(d14NetIncome) + "원";
		
		// done
		return "";
	}
	
	/**
	 * Rises 2 points per whole year, from 6% at 3 years to a 30% cap at 15 years; below 3 years it
	 * is 0, so 7.9 years gives 14%.
	 */
	public double getSpecialDeduction30in15Year (double dHold) {
		if (dHold >= 15)
			return 0.3d;
		else if (dHold >= 14)
			return 0.28d;
		else if (dHold >= 13)
			return 0.26d;
		else if (dHold >= 12)
			return 0.24d;
		else if (dHold >= 11)
			return 0.22d;
		else if (dHold >= 10)
			return 0.2d;
		else if (dHold >= 9)
			return 0.18d;
		else if (dHold >= 8)
			return 0.16d;
		else if (dHold >= 7)
			return 0.14d;
		else if (dHold >= 6)
			return 0.12d;
		else if (dHold >= 5)
			return 0.1d;
		else if (dHold >= 4)
			return 0.08d;
		else if (dHold >= 3)
			return 0.06d;
		else 
			return 0d;
	}

	/**
	 * Under one year the rate is 50% and under two years 40%, regardless of value; otherwise the
	 * bracket is chosen by the tax base. The initial 0.4 is overwritten in every branch.
	 */
	public double getTaxRate(double value, double dHold) {
		double rate = 0.4d;
		
		if ( dHold < 1 )
			rate = 0.5d;
		else if ( dHold < 2 )
			rate = 0.4d;
		else {
			// Upper bounds are inclusive, so exactly 12,000,000 still gets 6%.
			if( value <= 1.2E07 )
				rate = 0.06d;
			else if( value <= 4.6E07 )
				rate = 0.15d;
			else if( value <= 8.8E07 )
				rate = 0.24d;
			else if( value <= 1.5E08 )
				rate = 0.35d;
			else if( value <= 3E08 )
				rate = 0.38d;
			else if( value <= 5E08 )
				rate = 0.4d;
			else if( value <= 1E09 )
				rate = 0.42d;
			else
				rate = 0.45d;
		}
			
		return rate;
	}
	
	/**
	 * Each amount belongs to the bracket with the same bound in getTaxRate, so the two ladders
	 * must change together.
	 */
	public double getTaxRateNextRemove(double value) {
		if( value <= 1.2E07 )
			return 0d;
		else if( value <= 4.6E07 )
			return  1.08E06d;
		else if( value <= 8.8E07 )
			return  5.22E06d;
		else if( value <= 1.5E08 )
			return  1.49E07d;
		else if( value <= 3E08 )
			return  1.94E07d;
		else if( value <= 5E08 )
			return  2.54E07d;
		else if( value <= 1E09 )
			return  3.54E07d;
		else
			return  6.54E07d;
	}
}
